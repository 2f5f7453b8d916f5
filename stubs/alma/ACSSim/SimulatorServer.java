/*
 * Stand-in for the remote Simulator component, for the tests and the example only; it is not part
 * of the library. It keeps the behaviour and the global data that it is told, and serves them
 * over IIOP as its own skeleton.
 */
package alma.ACSSim;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimulatorServer extends org.omg.PortableServer.Servant
        implements alma.ACSSim.SimulatorOperations, org.omg.CORBA.portable.InvokeHandler
{
    private final String name;
    private volatile alma.ACS.ComponentStates state = alma.ACS.ComponentStates.COMPSTATE_NEW;
    // Component-level and interface-level behaviour, keyed by (target, method), kept apart.
    private final Map<List<String>, MethodInfo> methods = new ConcurrentHashMap<> ();
    private final Map<List<String>, MethodInfo> methodsIF = new ConcurrentHashMap<> ();
    private final Map<String, String> globalData = new ConcurrentHashMap<> ();

    public SimulatorServer (String name)
    {
        this.name = name;
    }

    /**
     * Activates this servant on the root POA of orb, which makes it OPERATIONAL, and returns its
     * reference.
     */
    public org.omg.CORBA.Object activate (org.omg.CORBA.ORB orb) throws Exception
    {
        org.omg.PortableServer.POA poa = org.omg.PortableServer.POAHelper.narrow (orb.resolve_initial_references ("RootPOA"));
        poa.the_POAManager ().activate ();
        org.omg.CORBA.Object ref = poa.servant_to_reference (this);
        // The state jumps from NEW to OPERATIONAL when the servant is activated in this stub,
        // whereas an ACS component reaches OPERATIONAL only after its container has taken it
        // through INITIALIZING and INITIALIZED.
        state = alma.ACS.ComponentStates.COMPSTATE_OPERATIONAL;
        return ref;
    }

    /** Arguments: the file to write the IOR to, and the component name. Serves until stopped. */
    public static void main (String[] args) throws Exception
    {
        System.setProperty ("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        // listen, and name the host in the IOR, on loopback only
        System.setProperty ("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (new String[0], null);
        org.omg.CORBA.Object ref = new SimulatorServer (args[1]).activate (orb);
        java.nio.file.Files.writeString (java.nio.file.Path.of (args[0]), orb.object_to_string (ref));
        orb.run ();
    }

    public String name ()
    {
        return name;
    }

    public alma.ACS.ComponentStates componentState ()
    {
        return state;
    }

    public void setMethod (String target, String method, String type, double value)
    {
        methods.put (List.of (target, method), new MethodInfo (type, value));
    }

    public void setMethodIF (String target, String method, String type, double value)
    {
        methodsIF.put (List.of (target, method), new MethodInfo (type, value));
    }

    public MethodInfo getMethod (String target, String method) throws NoSuchMethodEx
    {
        return lookup (methods, target, method);
    }

    public MethodInfo getMethodIF (String target, String method) throws NoSuchMethodEx
    {
        return lookup (methodsIF, target, method);
    }

    private static MethodInfo lookup (Map<List<String>, MethodInfo> behaviour, String target, String method)
            throws NoSuchMethodEx
    {
        MethodInfo info = behaviour.get (List.of (target, method));
        if (info == null)
            throw new NoSuchMethodEx ();
        return info;
    }

    public void removeMethod (String target, String method)
    {
        methods.remove (List.of (target, method));
    }

    public void removeMethodIF (String target, String method)
    {
        methodsIF.remove (List.of (target, method));
    }

    public void removeAllMethods ()
    {
        methods.clear ();
    }

    public void removeAllMethodsIF ()
    {
        methodsIF.clear ();
    }

    public void setGlobalData (String key, String value) throws DataErrorEx
    {
        if (key.isEmpty ())
            throw new DataErrorEx ();
        globalData.put (key, value);
    }

    public String getGlobalData (String key) throws NoSuchDataEx
    {
        String value = globalData.get (key);
        if (value == null)
            throw new NoSuchDataEx ();
        return value;
    }

    public void removeGlobalData (String key) throws NoSuchDataEx, DataErrorEx
    {
        if (key.isEmpty ())
            throw new DataErrorEx ();
        if (globalData.remove (key) == null)
            throw new NoSuchDataEx ();
    }

    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return new String[] {"IDL:alma/ACSSim/Simulator:1.0", "IDL:alma/ACS/ACSComponent:1.0"};
    }

    /** Reads the arguments in the stub's order; operations with a result create their own reply. */
    public org.omg.CORBA.portable.OutputStream _invoke (String $method,
            org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        try {
            switch ($method) {
                case "_get_name": {
                    String $result = name ();
                    out = $rh.createReply ();
                    out.write_string ($result);
                    break;
                }
                case "_get_componentState": {
                    alma.ACS.ComponentStates $result = componentState ();
                    out = $rh.createReply ();
                    alma.ACS.ComponentStatesHelper.write (out, $result);
                    break;
                }
                case "getMethod":
                case "getMethodIF": {
                    String target = in.read_string ();
                    String method = in.read_string ();
                    MethodInfo $result = $method.equals ("getMethod") ? getMethod (target, method) : getMethodIF (target, method);
                    out = $rh.createReply ();
                    MethodInfoHelper.write (out, $result);
                    break;
                }
                case "getGlobalData": {
                    String $result = getGlobalData (in.read_string ());
                    out = $rh.createReply ();
                    out.write_string ($result);
                    break;
                }
                case "setMethod":
                    setMethod (in.read_string (), in.read_string (), in.read_string (), in.read_double ());
                    break;
                case "setMethodIF":
                    setMethodIF (in.read_string (), in.read_string (), in.read_string (), in.read_double ());
                    break;
                case "removeMethod":
                    removeMethod (in.read_string (), in.read_string ());
                    break;
                case "removeMethodIF":
                    removeMethodIF (in.read_string (), in.read_string ());
                    break;
                case "removeAllMethods":
                    removeAllMethods ();
                    break;
                case "removeAllMethodsIF":
                    removeAllMethodsIF ();
                    break;
                case "setGlobalData":
                    setGlobalData (in.read_string (), in.read_string ());
                    break;
                case "removeGlobalData":
                    removeGlobalData (in.read_string ());
                    break;
                default:
                    throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
            }
            if (out == null)
                out = $rh.createReply ();
        } catch (NoSuchMethodEx $ex) {
            out = $rh.createExceptionReply ();
            NoSuchMethodExHelper.write (out, $ex);
        } catch (NoSuchDataEx $ex) {
            out = $rh.createExceptionReply ();
            NoSuchDataExHelper.write (out, $ex);
        } catch (DataErrorEx $ex) {
            out = $rh.createExceptionReply ();
            DataErrorExHelper.write (out, $ex);
        }
        return out;
    }
}
