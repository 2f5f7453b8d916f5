/*
 * Object-reference type for Simulator: its operations plus those of CORBA Object.
 */
package alma.ACSSim;


public interface Simulator extends SimulatorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
