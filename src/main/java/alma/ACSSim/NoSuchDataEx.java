/*
 * CORBA user exception whose repository ID comes from NoSuchDataExHelper.
 */
package alma.ACSSim;


public final class NoSuchDataEx extends org.omg.CORBA.UserException
{
    public NoSuchDataEx ()
    {
        super (alma.ACSSim.NoSuchDataExHelper.id ());
    }
}
