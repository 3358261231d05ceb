/*
 * Robolectric tests for content payloads, emoji and loader callbacks, the web view provider
 * adapter, menu callbacks, kind-specific NotificationParams construction, and fragment-related
 * dispatch jobs. Two helpers build test doubles: proxy implements any interface with a reflective
 * handler, and back makes an activity whose onBackPressed throws a chosen exception. Several
 * checks fold the results of more than one call into a single value, such as source and flags
 * packed into one number or log entries compared as one list.
 */
package messaging.notification;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import androidx.activity.ComponentActivity;
import androidx.biometric.FingerprintDialogFragment;
import androidx.emoji2.text.*;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import app.profileinstaller.callback.*;
import data.LoadCallback;
import delegate.WindowDelegate;
import inputcontent.InputContentInfoApi25;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import matching.NamedEntry;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import support.ObjectPool;
import widget.ActionMenuHost;

@RunWith(RobolectricTestRunner.class)
public class ContentAndMenusTest {
    /**
     * Creates a dynamic proxy for interface c that routes every call to h; used for the window
     * callback, the web view provider factory and the menu item.
     */
    static <T> T proxy(Class<T> c, InvocationHandler h) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, h));
    }

    /**
     * The activity throws e from onBackPressed, so kind 19 can be checked against which exceptions
     * it swallows.
     */
    static ComponentActivity back(RuntimeException e) {
        return new ComponentActivity() { public void onBackPressed() { throw e; } };
    }

    @Test public void contentInfo() {
        var clip = ClipData.newPlainText("l", "t");
        Uri link = Uri.parse("http://a"), u = Uri.parse("content://a/b");
        var extras = new Bundle();
        var p = new NotificationParams(clip, 2);
        // NotificationParams(clip, 2) serves as the builder: source 2, then extras, link and flags
        // 1 are set before build.
        p.setExtras(extras); p.setLinkUri(link); p.setFlags(1);
        var c = (TaggedCallbackHolder) p.build().contentInfo;
        assertSame(clip, c.getClip());
        // Source 2 and flags 1 combine as 2 * 10 + 1 = 21.
        assertEquals(21, c.getSource() * 10 + c.getFlags());
        var i = c.getContentInfo();
        assertTrue(i.getLinkUri() == link && i.getExtras() == extras);
        assertTrue(c.toString().startsWith("ContentInfoCompat{"));
        // The three-argument constructor wraps content uri, description and link into an
        // InputContentInfoApi25.
        var in = new TaggedCallbackHolder(u, new ClipDescription("l", new String[] {"text/plain"}), link);
        assertEquals(u, ((InputContentInfoApi25) in.myLocalReference).info.getContentUri());
    }

    @Test public void emoji() throws Exception {
        int[] n = new int[2];
        InitCallback cb = new InitCallback() { public void onFailed() { n[0]++; } public void onInitialized() { n[1]++; } };
        List<InitCallback> list = new ArrayList<>(asList(cb));
        // Built before the second add, this runnable calls one callback only, so it works on the
        // list as it was at construction: with 1 it calls onInitialized (n[1] = 1), and the later
        // one with 0 calls onFailed on both entries (n[0] = 2).
        var loaded = new IndexedRunnable(list, 1, null);
        list.add(cb);
        loaded.run();
        new IndexedRunnable(list, 0, null).run();
        assertArrayEquals(new int[] {2, 1}, n);
        // A null list is refused at construction with this message.
        assertEquals("initCallbacks cannot be null", assertThrows(NullPointerException.class, () -> new IndexedRunnable(null, 1, null)).getMessage());
        EmojiMetadata e = new EmojiMetadata();
        e.cache = 9;
        var x = new TaggedCallbackHolder(0, "ab");
        // The span "za" does not match, so handleEmoji returns true and leaves cache at 9; the
        // span "ab" matches, so it returns false and writes 5 into the metadata.
        assertTrue(x.handleEmoji("zab", 0, 2, e) && e.cache == 9);
        assertFalse(x.handleEmoji("zab", 1, 3, e));
        assertEquals(5, e.cache);
        BlockingQueue<Object> q = new LinkedBlockingQueue<>();
        LoadCallback lc = new LoadCallback() {
            public void onLoaded(Object r) { q.add(Thread.currentThread().getName() + r); }
            public void onFailed(Throwable t) { q.add(t); }
        };
        // load runs the Callable on a worker thread; onLoaded records the thread's name followed
        // by the result.
        new NotificationParams(0, (Callable) () -> "ok").load(lc);
        assertEquals("EmojiCompatInitializerok", q.poll(5, SECONDS));
        Exception boom = new Exception();
        // A throwing Callable reaches onFailed with the very same exception.
        new NotificationParams(0, (Callable) () -> { throw boom; }).load(lc);
        assertSame(boom, q.poll(5, SECONDS));
    }

    @Test public void webViewProvider() {
        // Every factory call except getSupportedFeatures returns the handler named; the three
        // getters wrap it in proxies whose toString, routed to named, yields the method name,
        // hence three "toString".
        InvocationHandler named = (o, m, a) -> m.getName();
        var p = new NotificationParams(0, proxy(WebViewProviderFactoryBoundaryInterface.class,
                (o, m, a) -> m.getName().equals("getSupportedFeatures") ? new String[] {"F"} : named));
        assertArrayEquals(new String[] {"F"}, p.getSupportedFeatures());
        assertEquals("toStringtoStringtoString", "" + p.getStatics() + p.getWebkitToCompatConverter() + p.createWebView(null));
    }

    @Test public void menus() {
        List<String> log = new ArrayList<>();
        var w = Robolectric.buildActivity(Activity.class).get().getWindow();
        // The window callback logs each call's method name followed by its first argument.
        w.setCallback(proxy(Window.Callback.class, (o, m, a) -> log.add(m.getName() + a[0])));
        var bar = new TaggedCallbackHolder(11, new WindowDelegate(w));
        // Tag 11 turns close into a panel-closed call and submenu open into a menu-opened call on
        // the window, and onOpenSubMenu returns true.
        bar.onCloseMenu(null, true);
        assertTrue(bar.onOpenSubMenu(null));
        var host = new ActionMenuHost();
        var v = new TaggedCallbackHolder(0, host);
        // With no callback the host ignores close; once bar is its callback, close reaches the
        // window again, while onOpenSubMenu(null) returns false and logs nothing.
        v.onCloseMenu(null, true);
        host.callback = bar;
        v.onCloseMenu(null, true);
        assertFalse(v.onOpenSubMenu(null));
        assertEquals(asList("onPanelClosed108", "onMenuOpened108", "onPanelClosed108"), log);
    }

    // A submenu (the root when parentless) that counts close(); other Menu calls do nothing.
    static class Sub extends menubuilder.SubMenuModel {
        int closed;
        Sub(Sub parent) { super(parent, proxy(MenuItem.class, (o, m, a) -> null)); }
        /**
         * A parentless Sub reports itself as root; otherwise it defers to SubMenuModel.
         */
        public menubuilder.MenuModel getRootMenu() { return parentMenu == null ? this : super.getRootMenu(); }
        public void close() { closed++; }
        /**
         * These Menu methods are stubs returning null, false or 0, so only close and the root
         * lookup carry behavior.
         */
        public MenuItem add(CharSequence t) { return null; }
        public MenuItem add(int t) { return null; }
        public MenuItem add(int g, int i, int o, CharSequence t) { return null; }
        public MenuItem add(int g, int i, int o, int t) { return null; }
        public SubMenu addSubMenu(CharSequence t) { return null; }
        public SubMenu addSubMenu(int t) { return null; }
        public SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return null; }
        public SubMenu addSubMenu(int g, int i, int o, int t) { return null; }
        public int addIntentOptions(int g, int i, int o, ComponentName c, Intent[] s, Intent n, int f, MenuItem[] r) { return 0; }
        public void removeItem(int i) {}
        public void removeGroup(int g) {}
        public void clear() {}
        public void setGroupCheckable(int g, boolean c, boolean e) {}
        public void setGroupVisible(int g, boolean v) {}
        public void setGroupEnabled(int g, boolean e) {}
        public boolean hasVisibleItems() { return false; }
        public MenuItem findItem(int i) { return null; }
        public int size() { return 0; }
        public MenuItem getItem(int i) { return null; }
        public boolean performShortcut(int k, KeyEvent e, int f) { return false; }
        public boolean isShortcutKey(int k, KeyEvent e) { return false; }
        public boolean performIdentifierAction(int i, int f) { return false; }
        public void setQwertyMode(boolean q) {}
    }

    @Test public void subMenus() {
        var root = new Sub(null);
        // sub's parent is a Sub whose parent is root, so sub sits two levels below root.
        var sub = new Sub(new Sub(root));
        var host = new ActionMenuHost();
        host.menu = root;
        var v = new TaggedCallbackHolder(0, host);
        // Without a callback, opening a submenu returns false.
        assertFalse(v.onOpenSubMenu(sub));
        List<Object> seen = new ArrayList<>();
        host.callback = new menubuilder.MenuCallback() {
            public void onCloseMenu(menubuilder.MenuModel m, boolean all) { seen.add(m); }
            public boolean onOpenSubMenu(menubuilder.MenuModel m) { return seen.add(m); }
        };
        // Closing a submenu with all false closes the root menu once and passes sub to the
        // callback.
        v.onCloseMenu(sub, false);
        assertEquals(1, root.closed);
        assertTrue(v.onOpenSubMenu(sub));
        // Opening the root itself returns false and skips the callback, so seen holds sub twice.
        assertFalse(v.onOpenSubMenu(root));
        assertEquals(asList(sub, sub), seen);
    }

    @Test public void entryMatch() {
        var p = new NotificationParams(0, new NamedEntry(5, "a"));
        // matches needs both the number and the name to equal the entry's.
        assertTrue(p.matches(5, "a") && !p.matches(5, "b") && !p.matches(6, "a"));
    }

    @Test public void kinds() {
        // The one-argument constructor picks the delegate by kind: 16 an ArrayList, 18 a 24-slot
        // ObjectPool, 0 the thread's Choreographer; 21 only has to construct without throwing.
        assertTrue(new NotificationParams(16).delegate instanceof ArrayList);
        assertEquals(24, ((ObjectPool) new NotificationParams(18).delegate).slots.length);
        new NotificationParams(21);
        assertSame(Choreographer.getInstance(), new NotificationParams(0).delegate);
    }

    @Test public void fragments() {
        // Kind 19 swallows exceptions with these two exact messages from onBackPressed, while an
        // IllegalStateException without a message is rethrown.
        new DispatchRunnable(19, back(new IllegalStateException("Can not perform this action after onSaveInstanceState"))).run();
        new DispatchRunnable(19, back(new NullPointerException("Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"))).run();
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(19, back(new IllegalStateException())).run());
        var f = new FingerprintDialogFragment();
        // With no context, kind 20 leaves dialogState at 0; with one it sets state 1 and a help
        // message.
        new DispatchRunnable(20, f).run();
        assertEquals(0, f.dialogState.state);
        f.context = getApplication();
        new DispatchRunnable(20, f).run();
        assertEquals("1Touch the fingerprint sensor", f.dialogState.state + "" + f.dialogState.helpMessage);
        var d = new DialogFragment();
        List<Object> seen = new ArrayList<>();
        d.dialog = new Dialog(getApplication());
        d.onDismissListener = seen::add;
        // Kind 21 hands the fragment's dialog to its dismiss listener.
        new DispatchRunnable(21, d).run();
        assertEquals(asList(d.dialog), seen);
        int[] reads = {0};
        Fragment r = new Fragment() { public View getView() { reads[0]++; return super.getView(); } };
        // Across the two kind 22 runs getView is called once in total, and kind 23 runs and clears
        // the pending action that adds 10, giving 1 + 10 = 11.
        new DispatchRunnable(22, r).run();
        r.view = new View(getApplication());
        new DispatchRunnable(22, r).run();
        var m = new FragmentManager();
        m.pendingActions.add(() -> reads[0] += 10);
        new DispatchRunnable(23, m).run();
        assertTrue(reads[0] == 11 && m.pendingActions.isEmpty());
        var live = new LiveData();
        live.pendingData = "v";
        // Kind 24 moves pendingData into value and resets pendingData to NOT_SET.
        new DispatchRunnable(24, live).run();
        assertTrue(live.value == "v" && live.pendingData == LiveData.NOT_SET);
    }
}
