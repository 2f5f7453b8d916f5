/*
 * Writes only the repository ID, since NoSuchDataEx has no members; read skips that ID without
 * looking at it and builds a new exception.
 */
package alma.ACSSim;


abstract public class NoSuchDataExHelper
{
    private static String  _id = "IDL:alma/ACSSim/NoSuchDataEx:1.0";

    public static String id ()
    {
        return _id;
    }

    public static alma.ACSSim.NoSuchDataEx read (org.omg.CORBA.portable.InputStream istream)
    {
        alma.ACSSim.NoSuchDataEx value = new alma.ACSSim.NoSuchDataEx ();
        // read and discard the repository ID
        istream.read_string ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, alma.ACSSim.NoSuchDataEx value)
    {
        // write the repository ID
        ostream.write_string (id ());
    }
}
