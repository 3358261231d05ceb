package measurement;

/**
 * Session state kept in the measurement preferences.
 */
public class PersistedState extends Preferences {
    final MeasurementContext owner;
    public final BooleanPreference startNewSession = new BooleanPreference(storage, "start_new_session");
    public final LongPreference lastActivityTime = new LongPreference(storage, "last_pause_time");
    public final LongPreference sessionId = new LongPreference(storage, "session_id");
    public final StringPreference referrer = new StringPreference(storage, "referrer");
    // App ids seen in the current session; a session timeout clears them.
    public final StringPreference appIds = new StringPreference(storage, "session_app_ids");

    PersistedState(MeasurementContext owner) {
        super(owner.appContext);
        this.owner = owner;
    }

    public boolean isSessionTimedOut(long timeMillis) {
        return timeMillis - lastActivityTime.get() > owner.config.getLong(null, Flags.sessionTimeout);
    }
}
