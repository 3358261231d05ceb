/*
 * Checks NotificationParams in three roles: reading push payload Bundles, clearing the shared
 * PreferencesStore, and handling stored work entries and method call results. The helpers of and
 * bytes build Bundles from alternating key and value strings and marshal them to Parcel bytes.
 * That is the form WorkEntry carries and ObjectUtils.bytesToBundle reads back. Payload keys are
 * read under both the gcm.n. and the gcm.notification. prefix.
 */
package messaging.notification;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.*;
import app.notifee.core.interfaces.MethodCallResult;
import data.WorkEntry;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scheduling.TriggerScheduler;

@RunWith(RobolectricTestRunner.class)
public class PushParamsTest {
    /**
     * Treats kv as alternating keys and values, all stored as strings.
     */
    static Bundle of(String... kv) {
        var b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    static byte[] bytes(Bundle b) {
        var p = Parcel.obtain();
        p.writeBundle(b);
        return p.marshall();
    }

    /**
     * Type and timestamp are stored as doubles, the way script values arrive; ObjectUtils.getInt
     * accepts any Number.
     */
    static byte[] trig(double t, boolean on, long at) {
        var b = new Bundle();
        b.putDouble("type", t); b.putBoolean("enabled", on); b.putDouble("timestamp", at);
        return bytes(b);
    }

    @Test public void payload() {
        var res = getApplication().getResources();
        String pkg = getApplication().getPackageName(), n = "gcm.n.";
        // Title t appears under both prefixes and the gcm.n. value "S" wins; e exists only under
        // the long prefix and still reads as true.
        var p = new NotificationParams(of(n + "t", "S", "gcm.notification.t", "L", "gcm.notification.e", "1",
                n + "i", "7", n + "x", "x", n + "vibrate_timings", "[1,2]", n + "light_settings", "[\"#ff0000\",1,2]",
                n + "b_loc_key", "fingerprint_dialog_touch_sensor", n + "b_loc_args", "[\"a\"]", n + "m_loc_key", "none",
                n + "event_time", "5", "google.c.a.c", "c", "from", "f"));
        assertEquals("S", p.getString(n + "t"));
        assertTrue(p.getBoolean(n + "e") && NotificationParams.isNotificationFlagSet((Bundle) p.delegate));
        assertEquals(7, (int) p.getInteger(n + "i"));
        // A non-numeric integer value yields null rather than an exception.
        assertNull(p.getInteger(n + "x"));
        assertArrayEquals(new long[] {1, 2}, p.getVibrateTimings());
        // The color "#ff0000" parses to opaque 0xffff0000, followed by the two given ints.
        assertArrayEquals(new int[] {0xffff0000, 1, 2}, p.getLightSettings());
        assertArrayEquals(new Object[] {"a"}, p.getLocalizedArgs(n + "b"));
        assertEquals("none", p.getLocalizationKey(n + "m"));
        // A title without a loc key returns its plain string; b's key resolves against platform
        // resources, and m's key "none" finds no resource, so it yields null.
        assertEquals("S", p.getLocalizedString(res, pkg, n + "t"));
        assertEquals("Touch the fingerprint sensor", p.getLocalizedString(res, pkg, n + "b"));
        assertNull(p.getLocalizedString(res, pkg, n + "m"));
        assertEquals(5L, (long) p.getEventTime());
        assertEquals("t", NotificationParams.stripNotificationPrefix(n + "t"));
        // Filtering keeps only from and google.c.a.c, dropping every gcm key.
        assertEquals(Set.of("from", "google.c.a.c"), p.filterPayload().keySet());
        // A single vibrate timing, the color "#000000" and a non-numeric event time are each
        // rejected as null, and with no e key the flag is unset.
        var bad = new NotificationParams(of(n + "vibrate_timings", "[1]", n + "light_settings", "[\"#000000\",1,2]", n + "event_time", "x"));
        assertNull(bad.getVibrateTimings());
        assertNull(bad.getLightSettings());
        assertNull(bad.getEventTime());
        assertFalse(NotificationParams.isNotificationFlagSet((Bundle) bad.delegate));
    }

    @Test public void preferencesStore() {
        var app = getApplication();
        PreferencesStore s = PreferencesStore.getInstance(app);
        // The values are written before NotificationParams is constructed, which loads them into
        // the store's fields.
        s.preferences.edit().putString("account", "me").putString("options", "o").commit();
        NotificationParams p = new NotificationParams(app, 0);
        assertEquals("me", s.account);
        assertEquals("o", s.options);
        assertSame(NotificationParams.getInstance(app), NotificationParams.getInstance(app));
        p.clearStore();
        assertTrue(s.preferences.getAll().isEmpty() && s.account == null && s.options == null);
    }

    @Test public void reschedule() {
        TriggerScheduler.context = getApplication();
        byte[] m = bytes(of("id", "n1"));
        // Of the five entries only the first, enabled with type 0, a bundle and a trigger, yields
        // the next alarm at its timestamp 100.
        new NotificationParams(0, null).onResult(List.of(new WorkEntry(m, trig(0, true, 100)), new WorkEntry(m, trig(1, true, 200)),
                new WorkEntry(m, trig(0, false, 300)), new WorkEntry(null, trig(0, true, 400)), new WorkEntry(m, null)));
        assertEquals(100, shadowOf(getApplication().getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime);
        List<Exception> got = new ArrayList<>();
        // Kind 8 wraps a MethodCallResult: onResult reports a null error, and onError passes an
        // Exception whose cause is the given Error.
        var callResult = new NotificationParams(8, (MethodCallResult) (e, v) -> got.add(e));
        callResult.onResult(null);
        Error x = new Error();
        callResult.onError(x);
        assertNull(got.get(0));
        assertSame(x, got.get(1).getCause());
    }
}
