/*
 * CORBA user exception; NoSuchMethodExHelper supplies its repository ID.
 */
package alma.ACSSim;


public final class NoSuchMethodEx extends org.omg.CORBA.UserException
{
    public NoSuchMethodEx ()
    {
        super (alma.ACSSim.NoSuchMethodExHelper.id ());
    }
}
