/*
 * Robolectric tests for measurement upload setup: initialization over the event database, clearing
 * elapsed times, an upload queue that waits for initialized, a delayed batch upload, event
 * logging, and the open helper's name and version. Work posted to the context's scheduler is
 * awaited through the w helper, and log lines are checked by prefix through logged.
 */
package app.profileinstaller.callback;

import static android.database.DatabaseUtils.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.*;
import android.os.*;
import core.InitToken;
import java.util.concurrent.CountDownLatch;
import measurement.*;
import messaging.notification.NotificationParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import startup.ContextHolder;
import storage.EventDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MeasurementUploadTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own context, host and
     * ran flag.
     */
    MeasurementContext c = new MeasurementContext(getApplication());
    MeasurementHost h = new MeasurementHost(c);
    boolean[] ran = {false};

    /**
     * Runs r on the scheduler's thread and blocks up to 5 seconds until it has finished, failing
     * the test on timeout.
     */
    void w(Runnable r) throws Exception {
        CountDownLatch l = new CountDownLatch(1);
        c.scheduler.post(() -> { r.run(); l.countDown(); });
        assertTrue(l.await(5, SECONDS));
    }

    /**
     * Matches by prefix so callers can leave out the trailing arguments of an FA-tagged log
     * message.
     */
    static boolean logged(String m) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(i -> i.msg.startsWith(m));
    }

    @Test public void initialize() throws Exception {
        SQLiteDatabase db = new EventDatabase(h).getDatabase();
        // Two trigger rows: timestamp 0 is stale and removed, the current time stays, giving
        // rowsDeleted 1 and one row left.
        db.execSQL("INSERT INTO trigger_uris VALUES (0), (" + System.currentTimeMillis() + ")");
        // A raw event at timestamp 0 is also removed by initialization, leaving the table empty.
        db.execSQL("INSERT INTO raw_events (timestamp) VALUES (0)");
        h.queuedWork.add(() -> ran[0] = true);
        // Only 5 of the 6 expected components initialize, so init logs "5, 6" but still runs
        // queued work, sets initialized and records a first run time.
        h.expectedCount = 6;
        w(new DispatchRunnable(h, new InitToken()));
        assertTrue(ran[0] && h.initialized.get() && h.stateStore.firstRunTime.get() > 0);
        assertTrue(logged("Not all upload components initialized, 5, 6"));
        assertTrue(logged("Deleted stale trigger uris. rowsDeleted, 1"));
        assertEquals(1, queryNumEntries(db, "trigger_uris"));
        assertEquals(0, queryNumEntries(db, "raw_events"));
    }

    @Test public void clearElapsedTimes() {
        EventDatabase d = new EventDatabase(h);
        SQLiteDatabase db = d.getDatabase();
        db.execSQL("INSERT INTO raw_events (elapsed_time) VALUES (5)");
        // Kind 9 sets elapsed_time to 0 in each raw event; once the table is dropped it logs the
        // SQLiteException instead of throwing.
        new DispatchRunnable(9, d).run();
        assertEquals(0, longForQuery(db, "SELECT elapsed_time FROM raw_events", null));
        db.execSQL("DROP TABLE raw_events");
        new DispatchRunnable(9, d).run();
        assertTrue(logged("Failed to remove elapsed times from raw events table, android.database.sqlite.SQLiteException"));
    }

    @Test public void uploadQueueRunsOnceReady() {
        h.queuedWork.add(() -> ran[0] = true);
        // The same runnable checks initialized on every run: the first run leaves the queue alone,
        // the second, after initialized is set, runs the queued work.
        Runnable r = new DispatchRunnable(new UploadScheduler(h), true);
        r.run();
        assertFalse(ran[0]);
        h.initialized.set(true);
        r.run();
        assertTrue(ran[0]);
    }

    @Test public void batchUploadAfterDelay() {
        // Kind 15 schedules the batch upload 5000 ms ahead; Robolectric's paused clock keeps
        // uptimeMillis fixed, so the two times compare exactly.
        new DispatchRunnable(15, new ContextHolder(c)).run();
        assertEquals(SystemClock.uptimeMillis() + 5000, shadowOf(c.scheduler.getLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test public void logEvent() throws Exception {
        h.database = new EventDatabase(h);
        // Tag 6 makes logEvent insert through the host's database, while tag 5 exposes the context
        // as myLocalReference.
        TaggedCallbackHolder t = new TaggedCallbackHolder(h, 6);
        t.logEvent("app", "ev", new Bundle());
        // An empty job waits for the insert that logEvent posted before the rows are counted.
        w(() -> {});
        assertEquals(1, queryNumEntries(h.database.getDatabase(), "raw_events", "app_id = 'app' AND name = 'ev'"));
        // An empty app id is refused and logged with the event name.
        t.logEvent("", "x", new Bundle());
        assertTrue(logged("AppId not known when logging event, x"));
        assertSame(c, new TaggedCallbackHolder(h, 5).myLocalReference);
    }

    @Test public void eventDatabaseHelper() {
        // NotificationParams kind 0 with a modules.ContextHolder yields the open helper, whose
        // opened version equals EventDatabaseHelper.databaseVersion.
        SQLiteOpenHelper o = (SQLiteOpenHelper) new NotificationParams(0, new modules.ContextHolder(getApplication())).get();
        assertEquals("com.google.android.datatransport.events", o.getDatabaseName());
        assertEquals(EventDatabaseHelper.databaseVersion, o.getReadableDatabase().getVersion());
    }
}
