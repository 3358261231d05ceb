/*
 * Keeps the first-run time in the shared measurement preferences; initialize only adds to the
 * host's initialization count.
 */
package measurement;

public class StateStore {
    final MeasurementHost host;
    public final LongPreference firstRunTime;

    public StateStore(MeasurementHost host) {
        this.host = host;
        firstRunTime = new LongPreference(host.measurementContext.preferences.storage, "first_run_time");
    }

    public void initialize() {
        host.initializedCount++;
    }
}
