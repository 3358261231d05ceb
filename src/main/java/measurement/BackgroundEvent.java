package measurement;

/**
 * The app went to the background at timestamp (wall clock) and elapsedTime (elapsed realtime).
 */
public class BackgroundEvent {
    public final LifecycleTracker tracker;
    public final long elapsedTime;
    public final long timestamp;

    public BackgroundEvent(LifecycleTracker tracker, long elapsedTime, long timestamp) {
        this.tracker = tracker;
        this.elapsedTime = elapsedTime;
        this.timestamp = timestamp;
    }
}
