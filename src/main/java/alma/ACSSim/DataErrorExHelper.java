/*
 * Marshals DataErrorEx, which has no members, as its repository ID string alone; read consumes
 * that string, ignores its text and returns a new exception.
 */
package alma.ACSSim;


abstract public class DataErrorExHelper
{
    private static String  _id = "IDL:alma/ACSSim/DataErrorEx:1.0";

    public static String id ()
    {
        return _id;
    }

    public static alma.ACSSim.DataErrorEx read (org.omg.CORBA.portable.InputStream istream)
    {
        alma.ACSSim.DataErrorEx value = new alma.ACSSim.DataErrorEx ();
        // read and discard the repository ID
        istream.read_string ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, alma.ACSSim.DataErrorEx value)
    {
        // write the repository ID
        ostream.write_string (id ());
    }
}
