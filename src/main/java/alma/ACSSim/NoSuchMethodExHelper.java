/*
 * Puts NoSuchMethodEx on the wire as its repository ID and nothing else; read takes that one
 * string off the stream, disregards it and returns a fresh NoSuchMethodEx.
 */
package alma.ACSSim;


abstract public class NoSuchMethodExHelper
{
    private static String  _id = "IDL:alma/ACSSim/NoSuchMethodEx:1.0";

    public static String id ()
    {
        return _id;
    }

    public static alma.ACSSim.NoSuchMethodEx read (org.omg.CORBA.portable.InputStream istream)
    {
        alma.ACSSim.NoSuchMethodEx value = new alma.ACSSim.NoSuchMethodEx ();
        // read and discard the repository ID
        istream.read_string ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, alma.ACSSim.NoSuchMethodEx value)
    {
        // write the repository ID
        ostream.write_string (id ());
    }
}
