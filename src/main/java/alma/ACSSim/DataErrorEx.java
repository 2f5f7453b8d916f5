/*
 * CORBA user exception whose repository ID comes from DataErrorExHelper.
 */
package alma.ACSSim;


public final class DataErrorEx extends org.omg.CORBA.UserException
{
    public DataErrorEx ()
    {
        super (alma.ACSSim.DataErrorExHelper.id ());
    }
}
