package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of the measurement service of Google Play services, bound through the app's Context.
 */
public class ServiceClient {
    static final String SERVICE_PACKAGE = "com.google.android.gms";
    public final MeasurementContext owner;
    final ServiceConnectionHandler connection = new ServiceConnectionHandler(this);
    public IBinder service;
    // Commands wait here until the service is connected.
    public final List<ServiceCommand> pending = new ArrayList<>();

    ServiceClient(MeasurementContext owner) {
        this.owner = owner;
    }

    public void connect() {
        Intent intent = new Intent().setClassName(SERVICE_PACKAGE, "com.google.android.gms.measurement.AppMeasurementService");
        owner.appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    void onConnected(IBinder binder) {
        service = binder;
        for (ServiceCommand command : pending) {
            command.run();
        }
        pending.clear();
    }

    public void handleDisconnect(ComponentName name) {
        checkOnWorker();
        service = null;
        owner.logger.verbose.log("Disconnected from device MeasurementService", name);
    }

    public void checkOnWorker() {
        owner.scheduler.checkOnWorker();
    }

    public void checkInitialized() {
        owner.checkStarted();
    }

    // The service is remote unless the app is Google Play services itself.
    public boolean isRemote() {
        return !SERVICE_PACKAGE.equals(owner.appContext.getPackageName());
    }

    public ServiceRequest buildRequest(boolean flush) {
        return new ServiceRequest(owner.appContext.getPackageName(), flush);
    }

    public void execute(ServiceCommand command) {
        checkOnWorker();
        if (service != null) {
            command.run();
            return;
        }
        pending.add(command);
        // One bind serves every waiting command.
        if (pending.size() == 1) {
            connect();
        }
    }
}
