/*
 * Marshals ComponentStates as a CORBA long holding value(); on read, any integer outside 0..1
 * raises BAD_PARAM through from_int.
 */
package alma.ACS;


abstract public class ComponentStatesHelper
{
    public static alma.ACS.ComponentStates read (org.omg.CORBA.portable.InputStream istream)
    {
        return alma.ACS.ComponentStates.from_int (istream.read_long ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, alma.ACS.ComponentStates value)
    {
        ostream.write_long (value.value ());
    }
}
