package common;

/**
 * Client of a service connection. It keeps the state its connection callback last reported, so
 * callers can read it.
 */
public class BaseClient {

    public boolean connected;
    public int suspendCause;
    // Null until the client is disconnected.
    public String disconnectReason;

    public void onConnected() {
        connected = true;
    }

    public void onSuspended(int cause) {
        connected = false;
        suspendCause = cause;
    }

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
