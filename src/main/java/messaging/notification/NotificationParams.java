/*
 * Packs many unrelated roles into one class: the int kind and the delegate chosen by the
 * constructor decide which role an instance plays. Each method casts delegate to the type its role
 * needs, so calling a method meant for another role fails with a ClassCastException. Roles include
 * reading notification fields from a copied Bundle, with fallback from short "gcm.n." keys to long
 * "gcm.notification." keys, and shifting or invalidating RecyclerView holder positions. Others
 * start measurement sessions, forward ContentInfo builder and WebView provider calls, apply trim
 * paths and schedule stored timestamp triggers.
 */
package messaging.notification;

import app.profileinstaller.callback.TaggedCallbackHolder;

import futures.ResultCallback;

import webkit.ProviderFactory;

import accessibility.ViewCommand;

import measurement.ConsentStatus;
import measurement.ConsentStatuses;
import measurement.EventLogger;
import measurement.Flag;
import measurement.Flags;
import measurement.LifecycleTracker;
import measurement.MeasurementContext;
import measurement.MeasurementLog;
import measurement.PersistedState;

import scheduling.TriggerScheduler;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;
import android.view.ContentInfo;
import android.view.View;

import androidx.datastore.preferences.protobuf.ObjectUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.notifee.core.interfaces.MethodCallResult;
import app.notifee.core.model.NotificationModel;

import data.LoadCallback;
import data.WorkEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import widget.ActionCallback;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;

import recycler.ItemHolder;
import recycler.ItemLayoutParams;
import recycler.PendingUpdate;
import recycler.ViewCache;

import matching.EntryMatcher;
import matching.NamedEntry;

import view.ContentPayload;
import view.ContentPayloadBuilder;

import lifecycle.StateCallbacks;

import inject.InstanceProvider;

import drawer.DrawerContainer;

import tasks.DeferredTask;

import modules.ContextHolder;

import storage.EventDatabaseHelper;

import boundary.ReflectionBridge;

import platform.ContentInfoCalls;

import support.ObjectPool;
import support.StateOwner;

import web.HostWebView;

import handlers.MessageCallback;

import trigger.TimestampTrigger;

import shapes.TrimPath;

import geometry.PathUtils;

public final class NotificationParams implements EntryMatcher, ProviderFactory, ContentPayloadBuilder, ResultCallback,
        androidx.emoji2.text.MetadataRepoLoader, ViewCommand, ActionCallback, StateCallbacks, InstanceProvider {

    /**
     * Set lazily by getInstance to an instance built from the application context with kind 0, so
     * its delegate is the PreferencesStore.
     */
    public static NotificationParams sharedInstance;
    public static NotificationParams secondaryInstance;

    // selects which of the roles below this instance plays
    public final int kind;
    /**
     * The constructor used fixes the runtime type of this object, and every role method casts it
     * without checking, so methods must only be called on instances built for that role.
     */
    public final Object delegate;

    public NotificationParams(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * True only when "gcm.n.e", or its long form "gcm.notification.e", holds exactly "1". Unlike
     * getBoolean, a value of "true" gives false, as do an absent key and null.
     */
    public static boolean isNotificationFlagSet(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    private final void ignoreError(Throwable error) {}

    /**
     * Drops the six-character short prefix for log messages, e.g. "gcm.n.title" becomes "title".
     * Keys with the long "gcm.notification." prefix or any other prefix come back unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * The first call creates the instance through the Context constructor with kind 0, which loads
     * the store's account and options. Later calls return that same instance whatever context they
     * pass.
     */
    public static synchronized NotificationParams getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        NotificationParams instance;
        synchronized (NotificationParams.class) {
            instance = NotificationParams.sharedInstance;
            if (instance == null) {
                instance = new NotificationParams(applicationContext, 0);
                NotificationParams.sharedInstance = instance;
            }
        }
        return instance;
    }

    /**
     * Only a string of exactly one character is mapped through ConsentStatuses.fromCode. For
     * example, null, "" or "ab" all give UNINITIALIZED. The result is wrapped with kind 5.
     */
    public static NotificationParams forCharacter(String code) {
        ConsentStatus status = !TextUtils.isEmpty(code) && code.length() <= 1
                ? ConsentStatuses.fromCode(code.charAt(0))
                : ConsentStatus.UNINITIALIZED;
        return new NotificationParams(5, status);
    }

    /**
     * Parses the stored JSON array into a long per entry. For example, "[0,200]" gives {0, 200}.
     * Missing or malformed JSON gives null through getJsonArray, and entries that are not numbers
     * become 0 through optLong rather than failing.
     */
    public long[] getVibrateTimings() {
        JSONArray array = getJsonArray("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        }
        try {
            // An array with zero or one entry is rejected by throwing, so it reaches the same
            // warning and null result as other invalid input.
            if (array.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = array.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                timings[i] = array.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams",
                    "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Works on a RecyclerView delegate. Attached, non-ignored holders whose position lies in the
     * range get flags 2 and 1024 and have their insets marked dirty. Cached holders in the range
     * get flag 2 and are recycled out of the cache.
     */
    public void invalidateRange(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.childList.getUnfilteredChildCount();
        // The end is exclusive. For example, start 3 and count 2 touch positions 3 and 4 only.
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.childList.getUnfilteredChildAt(i);
            ItemHolder holder = RecyclerView.getItemHolder(view);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    holder.addFlags(1024);
                    ((ItemLayoutParams) view.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewCache cache = recyclerView.viewCache;
        ArrayList cachedViews = cache.cachedViews;
        // Walks backwards, so if recycling an entry removes it from cachedViews, the indices still
        // to be visited are not shifted.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            ItemHolder holder = (ItemHolder) cachedViews.get(i);
            if (holder != null) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    cache.recycleCachedViewAt(i);
                }
            }
        }
        recyclerView.itemsChanged = true;
    }

    /**
     * Adds itemCount to the position of every holder at or after positionStart. For example, start
     * 5 and count 2 move a holder at 5 to 7, while one at 4 stays put. Attached holders pass false
     * and cached holders pass true, and only attached holders are checked with shouldIgnore.
     * structureChanged is set only if an attached holder moved.
     */
    public void offsetPositionsFrom(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.childList.getUnfilteredChildCount();
        // Used only as the counter of the second loop, over the cached holders.
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.getItemHolder(recyclerView.childList.getUnfilteredChildAt(i));
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.layoutState.structureChanged = true;
            }
        }
        ArrayList cachedViews = recyclerView.viewCache.cachedViews;
        int size = cachedViews.size();
        for (; index < size; index++) {
            ItemHolder holder = (ItemHolder) cachedViews.get(index);
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    /**
     * Moves the holder at from to to and shifts the holders between them by one, for attached and
     * cached holders alike. For example, moving from 2 to 5 puts holder 2 at 5 and holders 3 to 5
     * at 2 to 4. Moving from 5 to 2 puts holder 5 at 2 and holders 2 to 4 at 3 to 5.
     */
    public void movePosition(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.childList.getUnfilteredChildCount();
        // Starts at -1 for a forward move and is replaced by 1 in the backward branch, matching
        // inBetweenOffset.
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.getItemHolder(recyclerView.childList.getUnfilteredChildAt(i));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    // The moved holder jumps by the full distance, which is 0 when from equals to.
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.layoutState.structureChanged = true;
                }
            }
        }
        ViewCache cache = recyclerView.viewCache;
        int cachedStart;
        int cachedEnd;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        ArrayList cachedViews = cache.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ItemHolder holder = (ItemHolder) cachedViews.get(i);
            if (holder != null) {
                int position = holder.position;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    /**
     * Returns a copy holding only "from" and keys starting "google.c.a.". The loop reads the keys
     * of the source bundle while it removes keys from the copy, so the set being iterated is never
     * modified.
     */
    public Bundle filterPayload() {
        Bundle source;
        Bundle bundle = new Bundle(source = (Bundle) this.delegate);
        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * The preferences, the cached account and the cached options are all cleared while store.lock
     * is held. apply() writes the cleared preferences asynchronously.
     */
    public synchronized void clearStore() {
        PreferencesStore store = (PreferencesStore) this.delegate;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
            store.account = null;
            store.options = null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * If the session has timed out at the current time, this flags that a new session should
     * start. A session starts at once only when the process importance is IMPORTANCE_FOREGROUND;
     * otherwise the flag stays set for onSessionUpdate to act on.
     */
    public void trackForegroundStart() {
        LifecycleTracker tracker = (LifecycleTracker) this.delegate;
        tracker.checkOnWorkerThread();
        MeasurementContext context = tracker.context;
        PersistedState state = context.state;
        MeasurementContext.requireState(state);
        if (state.isSessionTimedOut(System.currentTimeMillis())) {
            PersistedState currentState = context.state;
            MeasurementContext.requireState(currentState);
            currentState.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementLog log = context.log;
                MeasurementContext.requireLog(log);
                log.verbose.write("Detected application was in foreground");
                long currentTimeMillis = System.currentTimeMillis();
                Flag flag = Flags.useElapsedRealtime;
                long elapsedRealtime;
                // When the useElapsedRealtime flag is off, 0 is passed in place of a real elapsed
                // time.
                if (context.config.isEnabled(null, flag)) {
                    elapsedRealtime = SystemClock.elapsedRealtime();
                } else {
                    elapsedRealtime = 0L;
                }
                startSession(currentTimeMillis, elapsedRealtime);
            }
        }
    }

    /**
     * The timeout is checked against the stored state before lastActivityTime is overwritten with
     * timeMillis. A timeout also resets the app ids. A session then starts whenever the flag is
     * set, including a flag left set by an earlier call to trackForegroundStart.
     */
    public void onSessionUpdate(long timeMillis, long elapsedRealtime) {
        LifecycleTracker tracker = (LifecycleTracker) this.delegate;
        tracker.checkOnWorkerThread();
        tracker.checkInitialized();
        MeasurementContext context = tracker.context;
        PersistedState state = context.state;
        MeasurementContext.requireState(state);
        boolean timedOut = state.isSessionTimedOut(timeMillis);
        PersistedState currentState = context.state;
        if (timedOut) {
            MeasurementContext.requireState(currentState);
            currentState.startNewSession.set(true);
            context.getAppIds().reset();
        }
        MeasurementContext.requireState(currentState);
        currentState.lastActivityTime.set(timeMillis);
        if (currentState.startNewSession.get()) {
            startSession(timeMillis, elapsedRealtime);
        }
    }

    /**
     * Does nothing while collection is disabled, so any pending startNewSession flag stays set.
     * Otherwise it records the activity time, writes the session id as the "_sid" user property
     * and stores it, clears the flag and logs the "_s" event. A non-empty stored referrer is also
     * logged as "_ssr".
     */
    public void startSession(long timeMillis, long elapsedRealtime) {
        LifecycleTracker tracker = (LifecycleTracker) this.delegate;
        tracker.checkOnWorkerThread();
        MeasurementContext context = tracker.context;
        if (context.isCollectionEnabled()) {
            PersistedState state = context.state;
            MeasurementContext.requireState(state);
            state.lastActivityTime.set(timeMillis);
            // Read here only for the log line. The events use the elapsedRealtime passed in by the
            // caller.
            long startedAt = SystemClock.elapsedRealtime();
            MeasurementLog log = context.log;
            MeasurementContext.requireLog(log);
            log.verbose.writeValue("Session started, time", startedAt);
            // The session id is timeMillis in whole seconds, e.g. 123456789 ms gives 123456.
            long sessionId = timeMillis / 1000L;
            EventLogger events = context.events;
            MeasurementContext.requireEvents(events);
            events.setUserProperty(timeMillis, sessionId, "auto", "_sid");
            MeasurementContext.requireState(state);
            state.sessionId.set(sessionId);
            state.startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            MeasurementContext.requireEvents(events);
            events.logEvent(timeMillis, elapsedRealtime, bundle, "auto", "_s");
            String referrer = state.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                MeasurementContext.requireEvents(events);
                events.logEvent(timeMillis, elapsedRealtime, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public boolean perform(View view) {
        // Closes the view only if it is a drawer, is open and its lock mode is not 2. Returns
        // whether it closed anything.
        DrawerContainer drawer = (DrawerContainer) this.delegate;
        if (DrawerContainer.isDrawerView(view) && drawer.isDrawerOpen(view)
                && drawer.getLockMode(view) != 2) {
            drawer.closeDrawer(view);
            return true;
        }
        return false;
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * Kind 8 completes the MethodCallResult with no error. Every other kind treats the result as a
     * list of WorkEntry and schedules each one unless any of these apply: it lacks notification or
     * trigger bytes, its trigger "type" is not 0, or its TimestampTrigger is disabled. A skipped
     * entry does not stop the rest.
     */
    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 8:
                {
                    Void value = (Void) result;
                    ((MethodCallResult) this.delegate).onComplete(null, value);
                    return;
                }
            default:
                for (WorkEntry entry : (List<WorkEntry>) result) {
                    byte[] notificationBytes = entry.notification;
                    if (notificationBytes != null) {
                        byte[] triggerBytes = entry.trigger;
                        if (triggerBytes == null) {
                            continue;
                        }
                        Bundle triggerBundle = ObjectUtils.bytesToBundle(triggerBytes);
                        Bundle notificationBundle = ObjectUtils.bytesToBundle(notificationBytes);
                        NotificationModel model = new NotificationModel(notificationBundle);
                        if (ObjectUtils.getInt(triggerBundle.get("type")) != 0) {
                            continue;
                        }
                        TimestampTrigger trigger = new TimestampTrigger(triggerBundle);
                        if (!trigger.enabled) {
                            continue;
                        }
                        TriggerScheduler.schedule(model, trigger);
                    }
                }
                return;
        }
    }

    @Override
    public ContentPayload build() {
        // Builds the platform ContentInfo and wraps it twice, first in TaggedCallbackHolder, then
        // in ContentPayload.
        return new ContentPayload(new TaggedCallbackHolder(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoCalls.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    /**
     * Runs the load on a pool of at most one thread, with core size 0, an unbounded queue and a
     * 15-second keep-alive. allowCoreThreadTimeOut lets that thread end once idle. The executor
     * itself is handed to the DeferredTask along with this and the callback.
     */
    @Override
    public void load(LoadCallback callback) {
        androidx.emoji2.text.NamedThreadFactory threadFactory = new androidx.emoji2.text.NamedThreadFactory("EmojiCompatInitializer");
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new DeferredTask(this, callback, executor, 2));
    }

    @Override
    public void onCreate(StateOwner owner) {}

    @Override
    public Object get() {
        // Builds a new EventDatabaseHelper on each call, from the held context, the helper's
        // databaseVersion and a fixed database name.
        Context context = ((ContextHolder) this.delegate).context;
        return new EventDatabaseHelper(EventDatabaseHelper.databaseVersion, context, "com.google.android.datatransport.events");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Wraps the object returned by the boundary factory in the StaticsBoundaryInterface type
        // through ReflectionBridge.castTo. getWebkitToCompatConverter and createWebView follow the
        // same pattern.
        return (StaticsBoundaryInterface) ReflectionBridge.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) ReflectionBridge.castTo(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public void onError(Throwable error) {
        // Kind 8 wraps the throwable in an Exception and completes with a null result. Every other
        // kind drops the error.
        switch (kind) {
            case 8:
                {
                    Exception exception = new Exception(error);
                    ((MethodCallResult) this.delegate).onComplete(exception, null);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public boolean matches(int id, String name) {
        // Both the id and the name must match. A null name throws a NullPointerException, because
        // equals is called on it.
        NamedEntry entry = (NamedEntry) this.delegate;
        return id == entry.id && name.equals(entry.getName());
    }

    @Override
    public void onStart(StateOwner owner) {}

    @Override
    public void onStop(StateOwner owner) {}

    @Override
    public WebViewProviderBoundaryInterface createWebView(HostWebView webView) {
        return (WebViewProviderBoundaryInterface) ReflectionBridge.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoCalls.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCalls.setFlags((ContentInfo.Builder) this.delegate, flags);
    }

    public void trimPath(Path path) {
        // The delegate is a list of TrimPath, applied from last to first, skipping null and hidden
        // entries. Start and end are divided by 100 and offset by 360. For example, 25, 75 and 90
        // give 0.25, 0.75 and 0.25.
        ArrayList trimPaths = (ArrayList) this.delegate;
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPath trim = (TrimPath) trimPaths.get(i);
            if (trim != null && !trim.hidden) {
                PathUtils.applyTrim(path, trim.start.floatValue() / 100.0F, trim.end.floatValue() / 100.0F,
                        trim.offset.floatValue() / 360.0F);
            }
        }
    }

    public void dispatchUpdateOp(PendingUpdate op) {
        // Commands 1, 2, 4 and 8 go to onItemsAdded, onItemsRemoved, onItemsUpdated and
        // onItemsMoved respectively. Any other command is ignored. A move passes positionStart and
        // itemCount as its two arguments.
        int command = op.command;
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        if (command != 1) {
            if (command != 2) {
                if (command != 4) {
                    if (command == 8) {
                        recyclerView.layout.onItemsMoved(op.positionStart, op.itemCount);
                    }
                } else {
                    recyclerView.layout.onItemsUpdated(op.positionStart, op.itemCount);
                }
            } else {
                recyclerView.layout.onItemsRemoved(op.positionStart, op.itemCount);
            }
        } else {
            recyclerView.layout.onItemsAdded(op.positionStart, op.itemCount);
        }
    }

    /**
     * Removed holders are skipped. The loop stops at the first non-hidden holder at the position,
     * while a hidden match is only remembered and the scan goes on. If only hidden matches exist,
     * the final check returns null, so the result is a visible holder or null.
     */
    public ItemHolder findViewHolderAtPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.childList.getUnfilteredChildCount();
        ItemHolder found = null;
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.getItemHolder(recyclerView.childList.getUnfilteredChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!recyclerView.childList.hiddenViews.contains(holder.itemView)) {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        if (found == null) {
            return null;
        }
        if (recyclerView.childList.hiddenViews.contains(found.itemView)) {
            return null;
        }
        return found;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // Accepts "1" or any case of "true". Null and every other value give false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Returns null for an absent, empty or unparseable value. For example, "12" gives 12, while
     * "1.5" gives null after a warning.
     */
    public Integer getInteger(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null for an absent, empty or malformed value. Text holding a JSON object rather than
     * an array also fails to parse and returns null.
     */
    public JSONArray getJsonArray(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    /**
     * Expects exactly three elements: a color string and two ints. For example, ["#FF0000", 100,
     * 200] gives {0xFFFF0000, 100, 200}. Color.parseColor throws IllegalArgumentException for an
     * unknown color string, which the second catch logs with its message before returning null.
     */
    public int[] getLightSettings() {
        JSONArray array = getJsonArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            if (array.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int color = Color.parseColor(array.optString(0));
            // A color that parses to opaque black is rejected.
            if (color == Color.BLACK) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = color;
            // optInt turns non-numeric entries into 0 instead of rejecting them.
            settings[1] = array.optInt(1);
            settings[2] = array.optInt(2);
            return settings;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams",
                    "LightSettings is invalid: " + array + ". " + e.getMessage() + ". Skipping setting LightSettings");
        }
        return null;
    }

    public Object[] getLocalizedArgs(String key) {
        // Looks up key plus "_loc_args", so "gcm.n.body" reads "gcm.n.body_loc_args". Every
        // element, numbers included, is turned into a string with optString.
        JSONArray array = getJsonArray(key.concat("_loc_args"));
        if (array == null) {
            return null;
        }
        int length = array.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = array.optString(i);
        }
        return args;
    }

    public String getLocalizationKey(String key) {
        // getString applies the long-prefix fallback to the suffixed key too.
        return getString(key.concat("_loc_key"));
    }

    /**
     * Same rules as getInteger but parsed as a long: absent, empty or unparseable values give
     * null.
     */
    public Long getEventTime() {
        String value = getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams",
                        "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + value + ") into a long");
                return null;
            }
        }
        return null;
    }

    /**
     * A non-empty literal value wins. Otherwise the key's "_loc_key" value is looked up as a
     * string resource name in packageName and formatted with the "_loc_args" values if any. It
     * returns null when there is no localization key or the resource is missing. The same happens
     * when formatting lacks arguments; only MissingFormatArgumentException is caught here.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getLocalizationKey(key);
        boolean empty = TextUtils.isEmpty(locKey);
        String localized = null;
        if (!empty) {
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            if (identifier == 0) {
                Log.w("NotificationParams",
                        stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                Object[] args = getLocalizedArgs(key);
                if (args == null) {
                    localized = resources.getString(identifier);
                } else {
                    try {
                        localized = resources.getString(identifier, args);
                    } catch (MissingFormatArgumentException e) {
                        Log.w("NotificationParams",
                                "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args)
                                + " Default value will be used.", e);
                    }
                }
            }
        }
        return localized;
    }

    public String getString(String key) {
        BaseBundle bundle = (Bundle) this.delegate;
        // falls back to the long "gcm.notification." prefix when the short key is absent
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String longKey;
            if (!key.startsWith("gcm.n.")) {
                longKey = key;
            } else {
                longKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(longKey)) {
                key = longKey;
            }
        }
        return bundle.getString(key);
    }

    /**
     * Kind 6 wraps the LifecycleTracker used by the session methods.
     */
    public NotificationParams(LifecycleTracker tracker) {
        this.kind = 6;
        this.delegate = tracker;
    }

    /**
     * Kind 10 keeps the application context. Every other kind takes the PreferencesStore for the
     * context and loads its account, then its options, before the instance is used.
     */
    public NotificationParams(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.delegate = context.getApplicationContext();
                return;
            default:
                {
                    PreferencesStore store = PreferencesStore.getInstance(context);
                    this.delegate = store;
                    store.loadAccount();
                    store.loadOptions();
                    return;
                }
        }
    }

    /**
     * Kind 16 starts an empty list, as used by trimPath, and kind 18 an ObjectPool built with 24.
     * Kind 21 creates a main-looper Handler with a MessageCallback bound to this, without keeping
     * it. Any other kind takes Choreographer.getInstance(), which belongs to the calling thread
     * and needs that thread to have a Looper.
     */
    public NotificationParams(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.delegate = new ArrayList<>();
                return;
            case 18:
                {
                    ObjectPool pool = new ObjectPool(24);
                    this.delegate = pool;
                    return;
                }
            case 21:
                this.delegate = new Object();
                new Handler(Looper.getMainLooper(), new MessageCallback(0, this));
                return;
            default:
                {
                    Choreographer choreographer = Choreographer.getInstance();
                    this.delegate = choreographer;
                    return;
                }
        }
    }

    /**
     * Kind 13 rejects null and keeps a copy of the bundle's mappings, so later puts or removes on
     * the caller's bundle do not affect it.
     */
    public NotificationParams(Bundle bundle) {
        this.kind = 13;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.delegate = new Bundle(bundle);
    }

    /**
     * Kind 3 holds a ContentInfo builder made from the clip and source, which build, setExtras,
     * setLinkUri and setFlags work on.
     */
    public NotificationParams(ClipData data, int source) {
        this.kind = 3;
        this.delegate = ContentInfoCalls.newBuilder(data, source);
    }
}
