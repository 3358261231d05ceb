/*
 * Holds whether the app is in the background and owns the session timer built from the shared
 * context.
 */
package measurement;

public class SessionManager {
    public final MeasurementContext owner;
    public boolean inBackground;
    public final SessionTimer sessionTimer;

    SessionManager(MeasurementContext owner) {
        this.owner = owner;
        sessionTimer = new SessionTimer(owner);
    }

    public void checkOnWorker() {
        owner.scheduler.checkOnWorker();
    }
}
