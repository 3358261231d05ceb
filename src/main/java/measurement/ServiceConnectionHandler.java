/*
 * Receives binder connection callbacks on whatever thread the platform delivers them and posts the
 * work to the measurement worker, so ServiceClient state changes on that thread only.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.profileinstaller.callback.DispatchRunnable;

/**
 * Hands the binding's callbacks to the client on the worker.
 */
public class ServiceConnectionHandler implements ServiceConnection {
    public final ServiceClient serviceClient;

    public ServiceConnectionHandler(ServiceClient serviceClient) {
        this.serviceClient = serviceClient;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // onConnected stores the binder first, then runs and clears the pending commands.
        serviceClient.owner.scheduler.post(() -> serviceClient.onConnected(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceClient.owner.scheduler.post(new DispatchRunnable(this));
    }
}
