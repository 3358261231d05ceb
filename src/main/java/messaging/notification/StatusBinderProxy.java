/*
 * Binder proxy that passes its binder, descriptor and code unchanged to BaseBinderProxy.
 */
package messaging.notification;

import android.os.IBinder;

import ipc.BaseBinderProxy;

public final class StatusBinderProxy extends BaseBinderProxy
{
    public StatusBinderProxy(IBinder binder, String descriptor, int code)
    {
        super(binder, descriptor, code);
    }

}
