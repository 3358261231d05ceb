package app.profileinstaller.callback;

import connection.ConnectionCallbacks;

/**
 * Reports connection results to its callbacks (see DispatchRunnable kind 2).
 */
public final class ConnectionReporter {

    public final ConnectionCallbacks callbacks;

    public ConnectionReporter(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
