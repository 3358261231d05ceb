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
        // A time stored from script arrives as any Number, like the trigger type.
        Object timestamp = bundle.get("timestamp");
        this.timestamp = timestamp instanceof Number ? ((Number) timestamp).longValue() : 0L;
        this.enabled = bundle.getBoolean("enabled");
    }
}
