/*
 * Integer-backed enumeration of component life-cycle states. Each constant records itself in a
 * shared table, so from_int returns that same instance and states can be compared with ==.
 */
package alma.ACS;


/**
 * Life-cycle state of a component: NEW until it is activated, then OPERATIONAL.
 */
public class ComponentStates implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 2;
    /**
     * Must come before the constants: static initialisers run in textual order, and each
     * constructor stores itself here at an index below __size.
     */
    private static alma.ACS.ComponentStates[] __array = new alma.ACS.ComponentStates [__size];

    public static final int _COMPSTATE_NEW = 0;
    public static final alma.ACS.ComponentStates COMPSTATE_NEW = new alma.ACS.ComponentStates (_COMPSTATE_NEW);
    public static final int _COMPSTATE_OPERATIONAL = 1;
    public static final alma.ACS.ComponentStates COMPSTATE_OPERATIONAL = new alma.ACS.ComponentStates (_COMPSTATE_OPERATIONAL);

    public int value ()
    {
        return __value;
    }

    public static alma.ACS.ComponentStates from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected ComponentStates (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
