/*
 * JUnit tests that drive _SimulatorStub against a SimulatorServer servant. start builds two ORBs
 * in one JVM. The servant is activated on serverOrb, and its stringified IOR is resolved through
 * clientOrb, so the shared stub takes the remote path, as _is_local being false confirms. Other
 * cases activate a servant on clientOrb to exercise the co-located path. Still others check how an
 * undeclared exception reply is reported and that ComponentStates rejects out-of-range integers.
 */
package alma.ACSSim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Calls the stand-in Simulator server through _SimulatorStub: over IIOP from a client ORB of its
 * own, and co-located in the client ORB.
 */
public class SimulatorStubTest
{
    /**
     * These are static so that start and stop can create and close them once for all tests;
     * because sim is shared, entries one test stores stay visible to later tests.
     */
    private static org.omg.CORBA.ORB serverOrb;
    private static org.omg.CORBA.ORB clientOrb;
    private static _SimulatorStub sim;

    @BeforeClass
    public static void start () throws Exception
    {
        serverOrb = org.omg.CORBA.ORB.init (new String[0], null);
        clientOrb = org.omg.CORBA.ORB.init (new String[0], null);
        // The component is named SIM1, which identifiesTheComponent checks.
        sim = remoteStub (new SimulatorServer ("SIM1"));
    }

    @AfterClass
    public static void stop ()
    {
        clientOrb.destroy ();
        serverOrb.destroy ();
    }

    private static _SimulatorStub remoteStub (SimulatorServer servant) throws Exception
    {
        // activate also moves the servant to OPERATIONAL, so identifiesTheComponent expects that
        // state rather than NEW.
        String ior = serverOrb.object_to_string (servant.activate (serverOrb));
        // Resolving the IOR in the other ORB gives a reference that is not served by clientOrb, so
        // the tests expect the calls to be marshalled.
        return stubOver (clientOrb.string_to_object (ior));
    }

    private static _SimulatorStub stubOver (org.omg.CORBA.Object ref)
    {
        _SimulatorStub stub = new _SimulatorStub ();
        // Copying the delegate rather than narrowing means the reference's type is never checked,
        // which refusesACoLocatedServantWithoutTheOperations relies on.
        stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl) ref)._get_delegate ());
        return stub;
    }

    @Test
    public void identifiesTheComponent ()
    {
        // False here shows that calls travel between the two ORBs rather than straight to the
        // servant.
        assertFalse (sim._is_local ());
        assertEquals ("SIM1", sim.name ());
        assertSame (alma.ACS.ComponentStates.COMPSTATE_OPERATIONAL, sim.componentState ());
        // The servant's _all_interfaces lists this ID alongside Simulator's, so the check is
        // expected to succeed.
        assertTrue (sim._is_a ("IDL:alma/ACS/ACSComponent:1.0"));
    }

    @Test
    public void setsGetsAndRemovesComponentBehaviour () throws Exception
    {
        sim.setMethod ("MOUNT", "getPosition", "double", 1.5);
        MethodInfo info = sim.getMethod ("MOUNT", "getPosition");
        assertEquals ("double", info.type);
        // A delta of 0 demands an exact match, since the double is written and read back
        // unchanged.
        assertEquals (1.5, info.value, 0);
        sim.removeMethod ("MOUNT", "getPosition");
        assertThrows (NoSuchMethodEx.class, () -> sim.getMethod ("MOUNT", "getPosition"));
        sim.setMethod ("MOUNT", "stop", "void", 0);
        sim.removeAllMethods ();
        // removeAllMethods clears every plain entry on the shared servant, including entries
        // stored by other tests.
        assertThrows (NoSuchMethodEx.class, () -> sim.getMethod ("MOUNT", "stop"));
    }

    @Test
    public void keepsInterfaceBehaviourApart () throws Exception
    {
        sim.setMethodIF ("IDL:alma/Mount:1.0", "getPosition", "string", 2.5);
        // An entry stored with setMethodIF must not be visible to getMethod for the same target
        // and method.
        assertThrows (NoSuchMethodEx.class, () -> sim.getMethod ("IDL:alma/Mount:1.0", "getPosition"));
        // A plain entry with a different type proves that getMethodIF still returns its own string
        // and 2.5 values.
        sim.setMethod ("IDL:alma/Mount:1.0", "getPosition", "double", 1);
        MethodInfo info = sim.getMethodIF ("IDL:alma/Mount:1.0", "getPosition");
        assertEquals ("string", info.type);
        assertEquals (2.5, info.value, 0);
        sim.removeMethodIF ("IDL:alma/Mount:1.0", "getPosition");
        assertThrows (NoSuchMethodEx.class, () -> sim.getMethodIF ("IDL:alma/Mount:1.0", "getPosition"));
        sim.setMethodIF ("IDL:alma/Mount:1.0", "stop", "void", 0);
        sim.removeAllMethodsIF ();
        assertThrows (NoSuchMethodEx.class, () -> sim.getMethodIF ("IDL:alma/Mount:1.0", "stop"));
        // removeAllMethodsIF left the plain entry stored above in place, so its type is still
        // double.
        assertEquals ("double", sim.getMethod ("IDL:alma/Mount:1.0", "getPosition").type);
    }

    @Test
    public void setsGetsAndRemovesGlobalData () throws Exception
    {
        sim.setGlobalData ("weather", "sunny");
        assertEquals ("sunny", sim.getGlobalData ("weather"));
        sim.removeGlobalData ("weather");
        assertThrows (NoSuchDataEx.class, () -> sim.getGlobalData ("weather"));
        // Removing a key that is already gone also raises NoSuchDataEx.
        assertThrows (NoSuchDataEx.class, () -> sim.removeGlobalData ("weather"));
        // The empty key is refused with DataErrorEx for both set and remove, before any lookup.
        assertThrows (DataErrorEx.class, () -> sim.setGlobalData ("", "x"));
        assertThrows (DataErrorEx.class, () -> sim.removeGlobalData (""));
    }

    @Test
    public void callsACoLocatedServantDirectly () throws Exception
    {
        SimulatorServer servant = new SimulatorServer ("LOCAL");
        // Activating on clientOrb, the ORB the stub lives in, makes the reference local.
        _SimulatorStub local = stubOver (servant.activate (clientOrb));
        assertTrue (local._is_local ());
        assertEquals ("LOCAL", local.name ());
        local.setMethod ("MOUNT", "getPosition", "double", 3);
        // the servant's own object, not a copy unmarshalled from a reply
        assertSame (servant.getMethod ("MOUNT", "getPosition"), local.getMethod ("MOUNT", "getPosition"));
        // A fresh servant holds no global data, so the lookup fails just as it does remotely.
        assertThrows (NoSuchDataEx.class, () -> local.getGlobalData ("weather"));
    }

    @Test
    public void refusesACoLocatedServantWithoutTheOperations () throws Exception
    {
        // An anonymous servant that implements no operations and claims only an unrelated
        // interface ID.
        org.omg.PortableServer.Servant other = new org.omg.PortableServer.Servant () {
            public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
            {
                return new String[] {"IDL:alma/ACSSim/Other:1.0"};
            }
        };
        org.omg.PortableServer.POA poa = org.omg.PortableServer.POAHelper.narrow (clientOrb.resolve_initial_references ("RootPOA"));
        // The stub is built over this reference without a type check, so its first call reaches a
        // servant that lacks the Simulator operations.
        _SimulatorStub stub = stubOver (poa.servant_to_reference (other));
        // The test expects a CORBA UNKNOWN system exception for name, not a Java cast error.
        assertThrows (org.omg.CORBA.UNKNOWN.class, stub::name);
    }

    @Test
    public void turnsAnUndeclaredExceptionIntoARuntimeException () throws Exception
    {
        // The overridden _invoke answers every request, including setGlobalData, with a
        // NoSuchDataEx reply, which that operation does not declare.
        _SimulatorStub stub = remoteStub (new SimulatorServer ("WRONG") {
            public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                    org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
            {
                org.omg.CORBA.portable.OutputStream out = $rh.createExceptionReply ();
                NoSuchDataExHelper.write (out, new NoSuchDataEx ());
                return out;
            }
        });
        RuntimeException thrown = assertThrows (RuntimeException.class, () -> stub.setGlobalData ("weather", "sunny"));
        // The message carries the repository ID that NoSuchDataExHelper.write put in the reply.
        assertEquals ("Unexpected exception IDL:alma/ACSSim/NoSuchDataEx:1.0", thrown.getMessage ());
    }

    @Test
    public void refusesAnUnknownComponentState ()
    {
        // The values -1 and 2 lie just outside the valid range 0..1.
        assertThrows (org.omg.CORBA.BAD_PARAM.class, () -> alma.ACS.ComponentStates.from_int (-1));
        assertThrows (org.omg.CORBA.BAD_PARAM.class, () -> alma.ACS.ComponentStates.from_int (2));
    }
}
