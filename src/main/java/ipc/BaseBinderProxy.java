package ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a binder interface: the remote binder, the interface descriptor and the
 * transaction code.
 */
public class BaseBinderProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;
    public final int code;

    protected BaseBinderProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
