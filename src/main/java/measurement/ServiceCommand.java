/*
 * Sends one one-way binder transaction to the connected service, carrying the interface token, the
 * package name and the flush flag as 1 or 0.
 */
package measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One call to the connected service: the code picks the service method (2 background, 3 register
 * triggers, 4 upload batches).
 */
public class ServiceCommand implements Runnable {
    final ServiceClient client;
    final ServiceRequest request;
    public final int code;

    public ServiceCommand(ServiceClient client, ServiceRequest request, int code) {
        this.client = client;
        this.request = request;
        this.code = code;
    }

    @Override
    public void run() {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
            data.writeString(request.packageName);
            data.writeInt(request.flush ? 1 : 0);
            // FLAG_ONEWAY with a null reply returns without waiting; client.service must be set,
            // which ServiceClient.execute ensures by holding commands until onConnected stores the
            // binder.
            client.service.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException error) {
            client.owner.logger.error.log("Failed to send request to the service", error);
        } finally {
            // The parcel is recycled on every path, including a failed send.
            data.recycle();
        }
    }
}
