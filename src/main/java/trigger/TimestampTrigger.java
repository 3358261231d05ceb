package trigger;

import android.os.Bundle;

/**
 * A trigger that fires once at a wall-clock time in milliseconds.
 */
public final class TimestampTrigger {
    public final long timestamp;
    // A trigger stored without the flag is disabled.
    public final Boolean enabled;

    public TimestampTrigger(Bundle bundle) {
        this.timestamp = bundle.getLong("timestamp");
        this.enabled = bundle.getBoolean("enabled");
    }
}
