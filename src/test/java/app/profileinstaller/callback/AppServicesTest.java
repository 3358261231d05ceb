/*
 * Robolectric tests for jobs reached through TaggedCallbackHolder, DispatchRunnable and
 * IndexedRunnable: first-run clearing of restored preferences, token encoding, latch-counting
 * listeners, download progress messages, the wake lock job, cancelling a foreground notification,
 * the install referrer handoff and profile-install results. Most tests build the target object,
 * run a dispatcher with a kind number, then assert on the side effect it left behind.
 */
package app.profileinstaller.callback;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.foreground.SystemForegroundService;
import download.DownloadTask;
import install.ReferrerModule;
import java.io.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import referrer.ReferrerConnection;
import wakelock.WakeLockHolder;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    /**
     * The first holder clears the preferences and creates a file in the no-backup dir; once that
     * file exists, a second holder leaves the newly written value in place.
     */
    @Test public void restoreClearsOnlyOnFirstRun() {
        var app = getApplication();
        var sp = app.getSharedPreferences("com.google.android.gms.appid", 0);
        sp.edit().putString("k", "v").commit();
        new TaggedCallbackHolder(app);
        assertTrue(sp.getAll().isEmpty());
        assertTrue(new File(app.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").exists());
        sp.edit().putString("k", "v").commit();
        new TaggedCallbackHolder(app);
        assertEquals("v", sp.getString("k", null));
    }

    /**
     * encodeToken joins its two arguments with fixed separators, and one call to onError,
     * onComplete or release is enough to bring a holder's latch to zero.
     */
    @Test public void tokenAndLatch() {
        assertEquals("a|T|b|*", TaggedCallbackHolder.encodeToken("a", "b"));
        var h = new TaggedCallbackHolder[] {new TaggedCallbackHolder(), new TaggedCallbackHolder(), new TaggedCallbackHolder()};
        h[0].onError(null); h[1].onComplete(); h[2].release(null);
        for (var x : h) assertEquals(0, ((CountDownLatch) x.myLocalReference).getCount());
    }

    @Test public void downloadProgress() {
        Bundle[] got = {null};
        // The handler keeps only the data of message 1314 and reports the message handled once a
        // bundle has been captured.
        Handler h = new Handler(getMainLooper(), m -> (got[0] = m.what == 1314 ? m.getData() : null) != null);
        // Kind 28 with a DownloadTask posts a progress message carrying the task's id, 9, which
        // arrives only after the main looper idles.
        new DispatchRunnable(28, new DownloadTask(h, 9)).run();
        shadowOf(getMainLooper()).idle();
        assertEquals(9, got[0].getLong("downloadManagerId"));
    }

    @Test public void wakeLockTimeout() {
        var w = new WakeLockHolder(getApplication(), "t");
        w.acquire(); w.acquire();
        // Two counted holds give heldCount 2, yet after kind 18 the platform lock is no longer
        // held, so that job does not wait for the count to reach zero.
        new DispatchRunnable(18, w).run();
        assertFalse(w.isHeld());
    }

    @Test public void foregroundCancel() {
        var s = Robolectric.setupService(SystemForegroundService.class);
        s.notificationManager.notify(3, new Notification());
        // Index 3 with kind 2 cancels notification 3 on the service's manager.
        new IndexedRunnable(3, 2, s).run();
        assertNull(shadowOf(s.notificationManager).getNotification(3));
    }

    @Test public void installReferrer() {
        List<Runnable> q = new ArrayList<>();
        var m = new ReferrerModule(q::add);
        var c = new ReferrerConnection(m);
        // Kind 5 with indexes 1 and 2 queues nothing; only index 0 queues a runnable, and running
        // it hands the connection to the module.
        new IndexedRunnable(1, 5, c).run(); new IndexedRunnable(2, 5, c).run();
        assertTrue(q.isEmpty());
        new IndexedRunnable(0, 5, c).run();
        q.get(0).run();
        assertSame(c, m.connection);
    }

    @Test public void profileInstallResults() {
        var r = new ProfileInstallReceiver();
        // setResultCode needs a pending result on the receiver, so one is attached before the
        // install result is reported.
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        var h = new TaggedCallbackHolder(0, r);
        // Result 7 with an IOException sets result code 7 and logs the result name;
        // logCompressedProfile then adds a second line under the same tag.
        h.onInstallResult(7, new IOException());
        assertEquals(7, r.getResultCode());
        h.logCompressedProfile();
        var logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_IO_EXCEPTION", logs.get(0).msg);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(1).msg);
    }
}
