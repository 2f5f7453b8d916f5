/**
 * Example caller: reads the IOR file written by the Simulator server (argument 1), calls it
 * through _SimulatorStub and prints what comes back.
 */
public class SimulatorExample
{
    /**
     * Needs args[0]: the path of a file holding a stringified IOR, as SimulatorServer.main writes
     * it.
     */
    public static void main (String[] args) throws Exception
    {
        // Set before ORB.init, matching SimulatorServer.main, so both processes start their ORBs
        // with the same setting.
        System.setProperty ("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (new String[0], null);
        // trim removes any surrounding whitespace or newline, so a hand-edited file still parses.
        String ior = java.nio.file.Files.readString (java.nio.file.Path.of (args[0])).trim ();
        alma.ACSSim._SimulatorStub sim = new alma.ACSSim._SimulatorStub ();
        // The stub takes over the delegate of the resolved reference instead of being narrowed, so
        // its calls go to the object named in the IOR.
        sim._set_delegate (((org.omg.CORBA.portable.ObjectImpl) orb.string_to_object (ior))._get_delegate ());

        // value() gives 0 for NEW or 1 for OPERATIONAL; a servant made ready through activate
        // reports 1.
        System.out.println ("name: " + sim.name () + ", state: " + sim.componentState ().value ());
        // setMethod and setMethodIF fill separate sets, so the two getters return 42.5 and 7.0
        // respectively.
        sim.setMethod ("MOUNT1", "getPosition", "double", 42.5);
        alma.ACSSim.MethodInfo info = sim.getMethod ("MOUNT1", "getPosition");
        System.out.println ("getMethod: " + info.type + " " + info.value);
        sim.setMethodIF ("IDL:alma/Mount:1.0", "getPosition", "double", 7.0);
        info = sim.getMethodIF ("IDL:alma/Mount:1.0", "getPosition");
        System.out.println ("getMethodIF: " + info.type + " " + info.value);
        sim.setGlobalData ("weather", "sunny");
        System.out.println ("getGlobalData: " + sim.getGlobalData ("weather"));
        sim.removeGlobalData ("weather");
        try {
            // The entry was just removed, so this call raises NoSuchDataEx, which the catch
            // prints.
            sim.getGlobalData ("weather");
        } catch (alma.ACSSim.NoSuchDataEx $ex) {
            System.out.println ("after removeGlobalData: " + $ex);
        }
        orb.destroy ();
    }
}
