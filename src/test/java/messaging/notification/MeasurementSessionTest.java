/*
 * Drives a MeasurementContext on its scheduler thread. Each test posts work through w, which
 * blocks until that work has run, then checks FA-tagged log lines, persisted preferences, session
 * state and the requests the service client has queued. install registers packages with the shadow
 * package manager so version checks can find them, and nextTask gives how far ahead the
 * scheduler's next task is due. Config values are set directly to switch features on or off.
 */
package messaging.notification;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.*;
import app.profileinstaller.callback.*;
import java.util.concurrent.CountDownLatch;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementSessionTest {
    Application a = getApplication();
    MeasurementContext c = new MeasurementContext(a);
    ServiceClient s = c.getServiceClient();

    /**
     * Posts r to the scheduler and waits up to five seconds, so asserts run only after the work
     * has finished on that thread; a timeout fails the test.
     */
    void w(Runnable r) throws Exception {
        CountDownLatch l = new CountDownLatch(1);
        c.scheduler.post(() -> { r.run(); l.countDown(); });
        assertTrue(l.await(5, SECONDS));
    }

    /**
     * Matches on prefix, so messages with details appended still count.
     */
    static boolean logged(String m) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(i -> i.msg.startsWith(m));
    }

    void install(String p, int v) {
        PackageInfo i = new PackageInfo();
        i.packageName = p;
        i.versionCode = v;
        shadowOf(a.getPackageManager()).installPackage(i);
    }

    /**
     * Milliseconds from now until the next task scheduled on the scheduler's looper.
     */
    long nextTask() {
        return shadowOf(c.scheduler.getLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test public void disconnectThenReconnect() throws Exception {
        // A bound service object gives the handler a connection to drop.
        s.service = new Binder();
        ServiceConnectionHandler sh = new ServiceConnectionHandler(s);
        w(new DispatchRunnable(sh));
        assertNull(s.service);
        assertTrue(logged("Disconnected from device MeasurementService"));
        // Kind 12 runs the deferred reconnect; the empty w that follows lets anything already
        // queued run before bound connections are counted.
        w(new DispatchRunnable(12, new DeferredTask(sh)));
        w(() -> {});
        assertEquals(1, shadowOf(a).getBoundServiceConnections().size());
    }

    @Test public void background() throws Exception {
        c.config.values.put("sgtm_upload", true);
        SessionTimer t = c.sessions.sessionTimer;
        // Schedules a far-off timeout so the test can check that going to the background cancels
        // it.
        t.timeout.schedule(99999);
        Runnable r = new DispatchRunnable(13, new BackgroundEvent(c.lifecycle, 5000, 1));
        w(r);
        assertTrue(logged("Application going to the background") && c.preferences.backgrounded.get() && c.sessions.inBackground);
        assertEquals(5000, t.lastUpdate);
        assertFalse(c.scheduler.hasCallbacks(t.timeout.work));
        // With no services package and no upload setting, nothing is queued and the next task is
        // due in 3600000 ms (one hour). Once both are added, the same event queues code 2 and the
        // next task comes 1000 ms out.
        assertTrue(s.pending.isEmpty());
        assertEquals(3600000, nextTask());
        install("com.google.android.gms", 242600);
        c.config.uploadSettings.add(a.getPackageName());
        w(r);
        assertEquals(2, s.pending.get(0).code);
        assertEquals(1000, nextTask());
    }

    @Test public void registerTrigger() throws Exception {
        // Schedules a far-off pending job so the test can check that the kind 16 call cancels it.
        c.triggers.pendingJob.schedule(99999);
        w(new DispatchRunnable(16, c));
        assertFalse(c.scheduler.hasCallbacks(c.triggers.pendingJob.work));
        // Polls for up to about five seconds because the queued request can land after w returns.
        for (int i = 0; i < 50 && s.pending.isEmpty(); i++) Thread.sleep(100);
        assertEquals(3, s.pending.get(0).code);
        // With trigger_registration off, the same call only logs that the app is not eligible.
        c.config.values.put("trigger_registration", false);
        w(new DispatchRunnable(16, c));
        assertTrue(logged("registerTrigger called but app not eligible"));
    }

    @Test public void sessions() throws Exception {
        NotificationParams n = new NotificationParams(c.lifecycle);
        PersistedState st = c.state;
        w(n::trackForegroundStart);
        assertEquals(1, c.events.events.size());
        st.storage.edit().putString("referrer", "r").commit();
        // Two hours ahead; session ids are in seconds, so the expected id is t / 1000.
        long t = System.currentTimeMillis() + 7200000;
        // This first update starts a session: it sets the id and the _sid property, logs _s, then
        // logs a third event carrying the stored referrer as _ffr.
        w(() -> n.onSessionUpdate(t, 9));
        assertEquals(t / 1000, st.sessionId.get());
        assertEquals(t / 1000, c.events.userProperties.get("_sid"));
        assertEquals("_s", c.events.events.get(1).first);
        assertEquals("r", c.events.events.get(2).second.getString("_ffr"));
        // An update one second later adds no events, and with collection off, startSession leaves
        // the id unchanged, so the count stays at three.
        w(() -> n.onSessionUpdate(t + 1000, 9));
        c.config.values.put("collection_enabled", false);
        w(() -> n.startSession(t * 2, 9));
        assertEquals(t / 1000, st.sessionId.get());
        assertEquals(3, c.events.events.size());
    }

    @Test public void consentCodes() {
        // Only "1" maps to GRANTED; null, empty, multi-character and unknown codes all map to
        // UNINITIALIZED.
        assertSame(ConsentStatus.GRANTED, NotificationParams.forCharacter("1").delegate);
        for (String code : new String[]{null, "", "10", "x"}) {
            assertSame(ConsentStatus.UNINITIALIZED, NotificationParams.forCharacter(code).delegate);
        }
    }

    @Test public void playStoreCheck() {
        // Without the Play Store package the check fails and logs. Installing it at the version
        // below makes the same check pass.
        TaggedCallbackHolder t = new TaggedCallbackHolder(new MeasurementHost(c), 5);
        assertFalse(t.isPlayStoreVersionSupported());
        assertTrue(logged("Failed to retrieve Play Store version for Install Referrer"));
        install("com.android.vending", 80837300);
        assertTrue(t.isPlayStoreVersionSupported());
    }
}
