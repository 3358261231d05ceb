package measurement;

public class SessionTimer {
    // When it fires, the next activity starts a new session.
    public final TriggerJob timeout;
    public long engagementTime;
    public long lastUpdate;

    SessionTimer(MeasurementContext owner) {
        timeout = new TriggerJob(owner.scheduler, () -> owner.state.startNewSession.set(true));
    }

    // The time since the last update counts as engagement.
    public void update(boolean report, boolean force, long elapsedTime) {
        engagementTime += elapsedTime - lastUpdate;
        lastUpdate = elapsedTime;
    }
}
