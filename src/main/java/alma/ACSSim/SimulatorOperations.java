/*
 * Declares read-only name and componentState attributes, behaviour stored per target and method in
 * two independent sets (plain and IF), and string global data stored by key.
 */
package alma.ACSSim;


/**
 * Operations of the Simulator IDL interface, implemented by the servant and by _SimulatorStub.
 */
public interface SimulatorOperations
{
    String name ();
    alma.ACS.ComponentStates componentState ();
    void setMethod (String target, String method, String type, double value);
    void setMethodIF (String target, String method, String type, double value);
    /**
     * Each getter raises NoSuchMethodEx when its own set holds nothing for the target and method
     * pair.
     */
    alma.ACSSim.MethodInfo getMethod (String target, String method) throws alma.ACSSim.NoSuchMethodEx;
    alma.ACSSim.MethodInfo getMethodIF (String target, String method) throws alma.ACSSim.NoSuchMethodEx;
    void removeMethod (String target, String method);
    void removeMethodIF (String target, String method);
    void removeAllMethods ();
    void removeAllMethodsIF ();
    void setGlobalData (String key, String value) throws alma.ACSSim.DataErrorEx;
    String getGlobalData (String key) throws alma.ACSSim.NoSuchDataEx;
    void removeGlobalData (String key) throws alma.ACSSim.NoSuchDataEx, alma.ACSSim.DataErrorEx;
}
