/*
 * Extends SQLiteOpenHelper, so the platform calls onCreate only when the named database file has
 * no schema yet, building both tables in one pass.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens an event database and creates its schema.
 */
public class EventDatabaseHelper extends SQLiteOpenHelper {
    public static int databaseVersion = 1;

    public EventDatabaseHelper(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // No column has a key or a NOT NULL rule, so rows may fill in only some columns, as the
        // tests insert a timestamp or an elapsed_time alone.
        database.execSQL("CREATE TABLE raw_events (app_id TEXT, name TEXT, timestamp INTEGER, elapsed_time INTEGER, data BLOB)");
        database.execSQL("CREATE TABLE trigger_uris (timestamp_millis INTEGER)");
    }

    // There is only version 1 so far.
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}
}
