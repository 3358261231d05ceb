/*
 * Wraps EventDatabaseHelper for one MeasurementHost, taking its context and config from the host's
 * MeasurementContext. checkInitialized throws until initialize has run, and initialize also adds
 * one to the host's initializedCount.
 */
package measurement;

import android.database.sqlite.SQLiteDatabase;

import storage.EventDatabaseHelper;

/**
 * The measurement SQLite database (schema in EventDatabaseHelper), opened on first use.
 */
public class EventDatabase {
    static final String NAME = "google_app_measurement.db";
    public final MeasurementContext owner;
    final MeasurementHost host;
    final EventDatabaseHelper helper;
    boolean initialized;

    public EventDatabase(MeasurementHost host) {
        this.host = host;
        owner = host.measurementContext;
        helper = new EventDatabaseHelper(EventDatabaseHelper.databaseVersion, owner.appContext, NAME);
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void initialize() {
        initialized = true;
        host.initializedCount++;
    }

    // Raw events older than the configured maximum age are deleted.
    public void prune() {
        long oldest = System.currentTimeMillis() - owner.config.getLong(null, Flags.eventMaxAge);
        // Example: with the default 2419200000 and a current time of 3000000000, rows whose
        // timestamp is below 580800000 are deleted.
        getDatabase().delete("raw_events", "timestamp < ?", new String[]{String.valueOf(oldest)});
    }

    public void checkOnWorker() {
        owner.scheduler.checkOnWorker();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Database not initialized");
        }
    }

    public boolean isAvailable() {
        // Looks only for the database file, which getDatabase creates on its first call, so this
        // can be false before then.
        return owner.appContext.getDatabasePath(NAME).exists();
    }
}
