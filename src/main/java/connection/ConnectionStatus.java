package connection;

import android.app.PendingIntent;

/**
 * Result of a connection attempt: a status code, with an optional resolution and message.
 */
public final class ConnectionStatus {

    public final int code;
    public final PendingIntent resolution;
    public final String message;

    // A single constructor, because callers pass null for both references.
    public ConnectionStatus(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }
}
