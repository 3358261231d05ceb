package measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the logged events (name and parameters) and user properties for callers to read back.
 */
public class EventLogger {
    public final Map<String, Object> userProperties = new HashMap<>();
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public void setUserProperty(long timeMillis, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public void logEvent(long timeMillis, long elapsedRealtime, Bundle params, String origin, String name) {
        events.add(Pair.create(name, params));
    }
}
