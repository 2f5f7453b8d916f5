/*
 * Client-side CORBA proxy that implements the Simulator interface by turning each method call into
 * either a remote request or a direct call on a servant in the same process. Every method follows
 * the same two-branch pattern chosen by _is_local. The remote branch opens a request by operation
 * name, writes the arguments in declared order, invokes, and reads the reply. It maps a user
 * exception's repository id back to its typed Java exception and resends the request when the ORB
 * asks for a remarshal. The local branch borrows the servant with _servant_preinvoke, checked
 * against the shared _opsClass, calls it as SimulatorOperations, and always hands it back with
 * _servant_postinvoke.
 */
package alma.ACSSim;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Holds no state of its own beyond the ids array and the _opsClass constant. All routing comes
 * from the delegate that ObjectImpl carries, so a stub must be bound to a delegate before any
 * method here is called.
 */
public class _SimulatorStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements alma.ACSSim.Simulator
{

    /**
     * Takes no arguments and returns nothing, so the remote request carries only the operation
     * name. The reply is awaited only to learn of success or an exception.
     */
    public void removeAllMethodsIF ()
    {
                // _is_local is true only when the delegate reports a servant colocated with this
                // reference. Otherwise the call is marshalled and sent through the ORB.
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        // The second argument true marks the request as expecting a response, so
                        // _invoke blocks until the server replies or raises an exception.
                        OutputStream $out = _request ("removeAllMethodsIF",true);
                        $in = _invoke ($out);
                        return;
                    } catch (ApplicationException $ex) {
                        // This operation declares no user exceptions, so any ApplicationException
                        // id is unexpected here. It is rethrown unchecked with the id in the
                        // message, to keep the method signature free of checked exceptions.
                        throw new RuntimeException ("Unexpected exception " + $ex.getId ());
                    } catch (RemarshalException $rm) {
                        // A RemarshalException means the ORB wants the request sent again, for
                        // example after a forward. The method is re-entered from the start so a
                        // fresh request is built.
                        removeAllMethodsIF ();
                        return;
                    } finally {
                        // Runs on every exit path, including when _invoke threw before $in was
                        // assigned, so _releaseReply may be passed null. Without it, reply
                        // resources would stay held after an exception.
                        this._releaseReply ($in);
                    }
                } else {
                    // _servant_preinvoke returns null when no colocated servant usable as
                    // _opsClass can be obtained. In that case the local branch cannot proceed.
                    ServantObject _so = _servant_preinvoke ("removeAllMethodsIF", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    // The cast relies on preinvoke having been asked for _opsClass, so the servant
                    // found is expected to implement SimulatorOperations.
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        _self.removeAllMethodsIF ();
                    } finally {
                        // Each successful preinvoke must be paired with postinvoke. Putting it in
                        // finally keeps that pairing even when the servant method throws.
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Reads the name attribute. A CORBA attribute read travels as the operation "_get_" plus the
     * attribute name, which is why the request is "_get_name" rather than "name".
     */
    public String name ()
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("_get_name",true);
                        $in = _invoke ($out);
                        // The string is read before the finally block releases the reply, so the
                        // value is complete before the stream is given back.
                        return $in.read_string ();
                    } catch (ApplicationException $ex) {
                        throw new RuntimeException ("Unexpected exception " + $ex.getId ());
                    } catch (RemarshalException $rm) {
                        return name ();
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("_get_name", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        return _self.name ();
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Sends the key as one string and reads one string back. A NoSuchDataEx raised by the server
     * arrives as an ApplicationException and is rebuilt here as the checked exception.
     */
    public String getGlobalData (String key)
            throws alma.ACSSim.NoSuchDataEx
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("getGlobalData",true);
                        $out.write_string(key);
                        $in = _invoke ($out);
                        return $in.read_string ();
                    } catch (ApplicationException $ex) {
                        String _id = $ex.getId ();
                        // The repository id identifies which declared exception the server raised.
                        // The helper then unmarshals its fields from the exception's own input
                        // stream, and the result is thrown in place of the ApplicationException.
                        if (_id.equals ("IDL:alma/ACSSim/NoSuchDataEx:1.0"))
                            throw alma.ACSSim.NoSuchDataExHelper.read ($ex.getInputStream ());
                        else {
                            throw new RuntimeException ("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException $rm) {
                        // The retry passes the same key again, so a remarshalled
                        // getGlobalData("k") sends an identical request.
                        return getGlobalData (key );
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("getGlobalData", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        return _self.getGlobalData (key);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Writes target first and then method. The server unmarshals in declared order, so swapping
     * these two writes would swap the values it sees.
     */
    public void removeMethodIF (String target, String method)
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("removeMethodIF",true);
                        $out.write_string(target);
                        $out.write_string(method);
                        $in = _invoke ($out);
                        return;
                    } catch (ApplicationException $ex) {
                        throw new RuntimeException ("Unexpected exception " + $ex.getId ());
                    } catch (RemarshalException $rm) {
                        removeMethodIF (target, method);
                        return;
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("removeMethodIF", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        _self.removeMethodIF (target, method);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Marshals three strings and then a double, in parameter order. For example,
     * setMethodIF("t","m","x",2.5) writes "t", "m", "x", then 2.5 before invoking.
     */
    public void setMethodIF (String target, String method, String type, double value)
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("setMethodIF",true);
                        $out.write_string(target);
                        $out.write_string(method);
                        $out.write_string(type);
                        // The double is written last to match its position in the signature.
                        // write_double and the server's matching read must line up, or every later
                        // field would shift.
                        $out.write_double(value);
                        $in = _invoke ($out);
                        return;
                    } catch (ApplicationException $ex) {
                        throw new RuntimeException ("Unexpected exception " + $ex.getId ());
                    } catch (RemarshalException $rm) {
                        setMethodIF (target, method, type, value);
                        return;
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("setMethodIF", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        _self.setMethodIF (target, method, type, value);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Sends key then value. Only DataErrorEx is declared, so it is the only id translated into a
     * typed exception and anything else becomes a RuntimeException.
     */
    public void setGlobalData (String key, String value)
            throws alma.ACSSim.DataErrorEx
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("setGlobalData",true);
                        $out.write_string(key);
                        $out.write_string(value);
                        $in = _invoke ($out);
                        return;
                    } catch (ApplicationException $ex) {
                        String _id = $ex.getId ();
                        if (_id.equals ("IDL:alma/ACSSim/DataErrorEx:1.0"))
                            throw alma.ACSSim.DataErrorExHelper.read ($ex.getInputStream ());
                        else {
                            throw new RuntimeException ("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException $rm) {
                        setGlobalData (key, value);
                        return;
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("setGlobalData", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        _self.setGlobalData (key, value);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Same argument layout as removeMethodIF. The server tells the two apart solely by the
     * operation name string passed to _request.
     */
    public void removeMethod (String target, String method)
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("removeMethod",true);
                        $out.write_string(target);
                        $out.write_string(method);
                        $in = _invoke ($out);
                        return;
                    } catch (ApplicationException $ex) {
                        throw new RuntimeException ("Unexpected exception " + $ex.getId ());
                    } catch (RemarshalException $rm) {
                        removeMethod (target, method);
                        return;
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("removeMethod", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        _self.removeMethod (target, method);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Reads the componentState attribute through "_get_componentState". The reply holds an enum,
     * which ComponentStatesHelper decodes from the stream.
     */
    public alma.ACS.ComponentStates componentState ()
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("_get_componentState",true);
                        $in = _invoke ($out);
                        return alma.ACS.ComponentStatesHelper.read ($in);
                    } catch (ApplicationException $ex) {
                        throw new RuntimeException ("Unexpected exception " + $ex.getId ());
                    } catch (RemarshalException $rm) {
                        return componentState ();
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("_get_componentState", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        return _self.componentState ();
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Marshals the same four-argument layout as setMethodIF but under the "setMethod" operation
     * name. It declares no user exceptions.
     */
    public void setMethod (String target, String method, String type, double value)
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("setMethod",true);
                        $out.write_string(target);
                        $out.write_string(method);
                        $out.write_string(type);
                        $out.write_double(value);
                        $in = _invoke ($out);
                        return;
                    } catch (ApplicationException $ex) {
                        throw new RuntimeException ("Unexpected exception " + $ex.getId ());
                    } catch (RemarshalException $rm) {
                        setMethod (target, method, type, value);
                        return;
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("setMethod", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        _self.setMethod (target, method, type, value);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Returns a MethodInfo structure, decoded field by field by MethodInfoHelper from the reply. A
     * missing entry on the server side surfaces as NoSuchMethodEx.
     */
    public MethodInfo getMethodIF (String target, String method)
            throws alma.ACSSim.NoSuchMethodEx
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("getMethodIF",true);
                        $out.write_string(target);
                        $out.write_string(method);
                        $in = _invoke ($out);
                        return MethodInfoHelper.read ($in);
                    } catch (ApplicationException $ex) {
                        String _id = $ex.getId ();
                        // Only the NoSuchMethodEx id is recognised. Any other user exception id
                        // reaching this operation is wrapped as a RuntimeException carrying that
                        // id.
                        if (_id.equals ("IDL:alma/ACSSim/NoSuchMethodEx:1.0"))
                            throw NoSuchMethodExHelper.read ($ex.getInputStream ());
                        else {
                            throw new RuntimeException ("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException $rm) {
                        // Retries with the same target and method after a remarshal request,
                        // rebuilding the whole request.
                        return getMethodIF (target, method );
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("getMethodIF", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        return _self.getMethodIF (target, method);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Identical in shape to removeAllMethodsIF but sent as "removeAllMethods". No arguments, no
     * result and no declared user exceptions.
     */
    public void removeAllMethods ()
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("removeAllMethods",true);
                        $in = _invoke ($out);
                        return;
                    } catch (ApplicationException $ex) {
                        throw new RuntimeException ("Unexpected exception " + $ex.getId ());
                    } catch (RemarshalException $rm) {
                        removeAllMethods ();
                        return;
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("removeAllMethods", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        _self.removeAllMethods ();
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Same marshalling and exception handling as getMethodIF, differing only in the operation name
     * sent to the server.
     */
    public MethodInfo getMethod (String target, String method)
            throws alma.ACSSim.NoSuchMethodEx
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("getMethod",true);
                        $out.write_string(target);
                        $out.write_string(method);
                        $in = _invoke ($out);
                        return MethodInfoHelper.read ($in);
                    } catch (ApplicationException $ex) {
                        String _id = $ex.getId ();
                        if (_id.equals ("IDL:alma/ACSSim/NoSuchMethodEx:1.0"))
                            throw NoSuchMethodExHelper.read ($ex.getInputStream ());
                        else {
                            throw new RuntimeException ("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException $rm) {
                        return getMethod (target, method );
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("getMethod", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        return _self.getMethod (target, method);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    /**
     * Declares two user exceptions. The ids are tested one after another, and the first match
     * selects which helper unmarshals the body. An id matching neither falls through to the
     * RuntimeException.
     */
    public void removeGlobalData (String key)
            throws alma.ACSSim.NoSuchDataEx, alma.ACSSim.DataErrorEx
    {
                if (!this._is_local()) {
                    InputStream $in = null;
                    try {
                        OutputStream $out = _request ("removeGlobalData",true);
                        $out.write_string(key);
                        $in = _invoke ($out);
                        return;
                    } catch (ApplicationException $ex) {
                        String _id = $ex.getId ();
                        // If the id is NoSuchDataEx, the DataErrorEx check below is never reached
                        // because the throw leaves the method.
                        if (_id.equals ("IDL:alma/ACSSim/NoSuchDataEx:1.0"))
                            throw alma.ACSSim.NoSuchDataExHelper.read ($ex.getInputStream ());
                        else if (_id.equals ("IDL:alma/ACSSim/DataErrorEx:1.0"))
                            throw alma.ACSSim.DataErrorExHelper.read ($ex.getInputStream ());
                        else {
                            throw new RuntimeException ("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException $rm) {
                        removeGlobalData (key);
                        return;
                    } finally {
                        this._releaseReply ($in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke ("removeGlobalData", _opsClass);
                    if (_so == null)
                        throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                    SimulatorOperations _self = (SimulatorOperations) _so.servant;
                    try {
                        _self.removeGlobalData (key);
                    } finally {
                        _servant_postinvoke (_so);
                    }
                }


    }

    // Type-specific CORBA::Object operations

    private String[] ids = {"IDL:alma/ACSSim/Simulator:1.0", "IDL:alma/ACS/ACSComponent:1.0"};

    /**
     * Lists the repository ids this reference answers to: the Simulator interface and its
     * ACSComponent base. The ORB uses these when checking whether the reference supports a given
     * type. The field array itself is returned rather than a copy, so a caller that modifies it
     * changes what later calls see.
     */
    public String[] _ids ()
    {
       return ids;
    }

   /**
    * Passed to _servant_preinvoke in every local branch, so a colocated servant is only used when
    * it can act as SimulatorOperations.
    */
   public static final Class _opsClass = SimulatorOperations.class;
}
