/*
 * Robolectric tests for connection jobs: connect and suspend forwarded to a BaseClient, a sign-out
 * disconnect whose reason names the client's class, a status report code, index delivery through a
 * CallbackHolder, a binder proxy's descriptor and code, and the null checks of two
 * TaggedCallbackHolder constructors.
 */
package app.profileinstaller.callback;

import static org.junit.Assert.*;

import android.os.Binder;

import callbacks.CallbackHolder;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import common.BaseClient;
import connection.ConnectionStatus;
import ipc.BaseBinderProxy;
import messaging.notification.StatusBinderProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionJobsTest {
    // Connect and suspend reach the connection's client.
    @Test public void connectAndSuspend() {
        var c = new BaseClient();
        var cc = new ClientConnection(c);
        // The one-argument DispatchRunnable is the connect job; the IndexedRunnable with 2
        // suspends the client.
        new DispatchRunnable(cc).run();
        assertTrue(c.connected);
        // The int argument becomes the suspend cause, read back as 2 from suspendCause.
        new IndexedRunnable(cc, 2).run();
        assertFalse(c.connected);
        assertEquals(2, c.suspendCause);
    }

    // Kind 1 disconnects the client, naming its class.
    @Test public void signOut() {
        var c = new BaseClient();
        new DispatchRunnable(1, new TaggedCallbackHolder(5, new ClientConnection(c))).run();
        // The reason is built from the client's fully qualified class name followed by a fixed
        // sentence.
        assertEquals("common.BaseClient disconnecting because it was signed out.", c.disconnectReason);
    }

    @Test public void statusReport() {
        ConnectionStatus[] got = new ConnectionStatus[1];
        // The reporter hands its callback a ConnectionStatus; the lambda stores it so its code, 4,
        // can be checked.
        new DispatchRunnable(new ConnectionReporter(s -> got[0] = s)).run();
        assertEquals(4, got[0].code);
    }

    // IndexedRunnable kind 1 delivers the index, if there is a callback.
    @Test public void statusDelivery() {
        int[] got = {0};
        new IndexedRunnable(7, 1, new CallbackHolder(i -> got[0] = i)).run();
        // A holder with a null callback does nothing, so only the first index, 7, is recorded.
        new IndexedRunnable(8, 1, new CallbackHolder(null)).run();
        assertEquals(7, got[0]);
    }

    @Test public void binderProxy() {
        var b = new Binder();
        BaseBinderProxy p = new StatusBinderProxy(b, "d", 3);
        // The proxy returns the same binder it was given and keeps descriptor and code as fields,
        // giving "d3".
        assertSame(b, p.asBinder());
        assertEquals("d3", p.descriptor + p.code);
    }

    // Tags 0 and 18 keep their argument and refuse null.
    @Test public void holdersRefuseNull() {
        var h = new CallbackHost();
        var a = new SignInHubActivity();
        assertSame(h, new TaggedCallbackHolder(h).myLocalReference);
        assertEquals(18, new TaggedCallbackHolder(a).myTag);
        // Casting null selects each overload in turn, so both null checks are exercised.
        assertThrows(NullPointerException.class, () -> new TaggedCallbackHolder((CallbackHost) null));
        assertThrows(NullPointerException.class, () -> new TaggedCallbackHolder((SignInHubActivity) null));
    }
}
