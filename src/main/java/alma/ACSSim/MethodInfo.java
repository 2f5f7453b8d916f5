/*
 * IDL struct of a type name and a double; the empty constructor leaves type null until
 * MethodInfoHelper.read fills it.
 */
package alma.ACSSim;


/**
 * Simulated behaviour of one method: what setMethod/setMethodIF stored.
 */
public final class MethodInfo implements org.omg.CORBA.portable.IDLEntity
{
    public String type = null;
    public double value = 0;

    public MethodInfo ()
    {
    }

    public MethodInfo (String _type, double _value)
    {
        type = _type;
        value = _value;
    }
}
