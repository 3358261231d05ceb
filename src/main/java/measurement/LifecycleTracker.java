/*
 * Holds the measurement context and session manager, and forwards worker-thread and initialization
 * checks to the context's scheduler and started flag.
 */
package measurement;

public class LifecycleTracker {
    public final MeasurementContext context;
    public final SessionManager manager;

    LifecycleTracker(MeasurementContext context, SessionManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public void checkOnWorkerThread() {
        context.scheduler.checkOnWorker();
    }

    public void checkInitialized() {
        context.checkStarted();
    }
}
