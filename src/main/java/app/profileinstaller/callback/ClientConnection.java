package app.profileinstaller.callback;

import common.BaseClient;

/**
 * Connection callback of one client: each connection event is passed on to that client.
 */
public final class ClientConnection {

    public final BaseClient client;

    public ClientConnection(BaseClient client) {
        this.client = client;
    }

    public void onConnected() {
        client.onConnected();
    }

    public void onSuspended(int cause) {
        client.onSuspended(cause);
    }
}
