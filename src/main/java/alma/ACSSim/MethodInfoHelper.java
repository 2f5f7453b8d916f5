/*
 * Marshals MethodInfo as a string followed by a double; read must take the fields in the order
 * write puts them, because the stream carries no field names.
 */
package alma.ACSSim;


abstract public class MethodInfoHelper
{
    public static alma.ACSSim.MethodInfo read (org.omg.CORBA.portable.InputStream istream)
    {
        alma.ACSSim.MethodInfo value = new alma.ACSSim.MethodInfo ();
        value.type = istream.read_string ();
        value.value = istream.read_double ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, alma.ACSSim.MethodInfo value)
    {
        ostream.write_string (value.type);
        ostream.write_double (value.value);
    }
}
