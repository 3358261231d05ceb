/*
 * Runs one action on target, chosen by the int kind, so one Runnable type can be posted to
 * handlers, executors or views for many unrelated jobs. run() casts target to the type its kind
 * expects, so a kind paired with the wrong object fails with ClassCastException only when it runs.
 * Most branches do their work once and return. The scroll branch reposts the same instance on each
 * animation frame, and the drain branch hands a new kind-26 instance to the consumer's executor
 * while more work is pending. The typed constructors fix the kind for their argument type.
 */
package app.profileinstaller.callback;

import actions.PendingAction;
import autoscroll.AutoScroller;
import autoscroll.ScrollAnimator;
import common.Checks;
import connection.ConnectionStatus;
import core.InitToken;
import download.DownloadTask;
import drag.DragHelper;
import drawer.DrawerContainer;
import drawer.DrawerParams;
import drawer.EdgeTracker;
import jobs.QueuedJob;
import measurement.Auditor;
import measurement.BackgroundEvent;
import measurement.ComponentStore;
import measurement.Config;
import measurement.DeferredTask;
import measurement.Environment;
import measurement.EventDatabase;
import measurement.Flag;
import measurement.Flags;
import measurement.HostSettings;
import measurement.LongPreference;
import measurement.MeasurementContext;
import measurement.MeasurementHost;
import measurement.Preferences;
import measurement.ServiceClient;
import measurement.ServiceCommand;
import measurement.ServiceConnectionHandler;
import measurement.ServiceLogger;
import measurement.ServiceRequest;
import measurement.ServiceTask;
import measurement.SessionManager;
import measurement.SessionTimer;
import measurement.StateStore;
import measurement.TriggerJob;
import measurement.TriggerRegistry;
import measurement.TriggerRunnable;
import measurement.UploadScheduler;
import measurement.Uploader;
import measurement.WorkScheduler;
import mount.MountReporter;
import queue.CallbackQueue;
import references.ImageRef;
import results.WorkResult;
import scheduling.CallbackType;
import scheduling.FrameChoreographer;
import sheet.SettlingTracker;
import startup.ContextHolder;
import timing.FrameCallbackPoster;
import wakelock.WakeLockHolder;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.work.Worker;

import com.facebook.imagepipeline.producers.PostprocessorConsumer;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.FabricUIManagerBinding;
import com.facebook.react.uimanager.ViewManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Runnable that performs one of several actions on {@code target}, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Values 0 through 28 have their own branches in run(), and any other value goes to the
     * default branch, which treats target as a SettlingTracker.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It is final, so a branch that reposts this runnable
     * keeps acting on the same object.
     */
    public final Object target;

    /**
     * General constructor: stores both values as given with no null check, so a null target shows
     * up only as a NullPointerException inside run().
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes the pending reference and status and clears them and the dirty flag under the
     * consumer's lock, then works outside it, so another thread can store a new reference while
     * this one is handled.
     */
    private final void drainQueue() {
        ImageRef ref;
        int status;
        synchronized ((PostprocessorConsumer) this.target) {
            PostprocessorConsumer consumer = (PostprocessorConsumer) this.target;
            ref = consumer.sourceImageRef;
            status = consumer.status;
            consumer.sourceImageRef = null;
            consumer.isDirty = false;
        }
        // Only a valid reference is passed to doPostprocessing, and the finally block closes it
        // even if that call throws.
        if (ImageRef.isValid(ref)) {
            try {
                PostprocessorConsumer.doPostprocessing((PostprocessorConsumer) this.target, ref, status);
            } finally {
                ImageRef.closeSafely(ref);
            }
        }
        // Under the lock again, the running flag is cleared and setRunningIfDirtyAndNotRunning()
        // decides whether more work arrived meanwhile. If it did, a new kind-26 runnable goes to
        // the executor instead of looping on this thread.
        PostprocessorConsumer consumer = (PostprocessorConsumer) this.target;
        boolean rerun;
        synchronized (consumer) {
            consumer.isPostProcessingRunning = false;
            rerun = consumer.setRunningIfDirtyAndNotRunning();
        }
        if (rerun) {
            consumer.executorHolder.executor.execute(new DispatchRunnable(26, consumer));
        }
    }

    @Override
    public final void run() {
        // Every case ends in return, so no branch falls through into the next.
        switch (kind) {
            // Kind 0, built by the ClientConnection constructor, forwards straight to
            // onConnected().
            case 0:
                ((ClientConnection) this.target).onConnected();
                return;
            case 1:
                {
                    // Kind 1 reaches the connection through a TaggedCallbackHolder's
                    // myLocalReference, then disconnects its client with a message that starts
                    // with the client's class name.
                    ClientConnection connection = (ClientConnection) ((TaggedCallbackHolder) this.target).myLocalReference;
                    String message = connection.client.getClass().getName().concat(" disconnecting because it was signed out.");
                    connection.client.disconnect(message);
                    return;
                }
            case 2:
                {
                    // A new status object with code 4 and no other values is built on each run and
                    // passed to the reporter's callbacks.
                    ConnectionStatus status = new ConnectionStatus(4, null, null);
                    ((ConnectionReporter) this.target).callbacks.report(status);
                    return;
                }
            case 3:
                {
                    FrameCallbackPoster poster = (FrameCallbackPoster) this.target;
                    // posted is set before the post, so while it stays true later runs of this
                    // branch queue nothing and the owner's frame callback is posted at most once.
                    if (!poster.posted) {
                        poster.posted = true;
                        FrameChoreographer choreographer = FrameChoreographer.instance;
                        // The choreographer must already exist; without it the branch throws
                        // IllegalStateException rather than dropping the callback.
                        if (choreographer == null) {
                            throw new IllegalStateException("ReactChoreographer needs to be initialized.");
                        }
                        choreographer.post(CallbackType.TIMERS_EVENTS, poster.owner.frameCallback);
                    }
                    return;
                }
            case 4:
                {
                    Worker worker = (Worker) this.target;
                    // Any Throwable from doWork(), Errors included, goes to setException instead of
                    // escaping the runnable. If set itself throws, setException receives that too.
                    try {
                        WorkResult result = worker.doWork();
                        worker.future.set(result);
                    } catch (Throwable error) {
                        worker.future.setException(error);
                    }
                    return;
                }
            case 5:
                {
                    MountReporter reporter = (MountReporter) this.target;
                    // The pending tag list is taken and replaced by a new empty list before
                    // reporting, so tags added meanwhile land in the new list. When there is no
                    // binding or the UI manager is destroyed, the taken tags are dropped unreported.
                    FabricUIManager.setMountNotificationScheduled(reporter.uiManager, false);
                    FabricUIManager uiManager = reporter.uiManager;
                    List list = FabricUIManager.getPendingMountTags(uiManager);
                    FabricUIManager.setPendingMountTags(uiManager, new ArrayList<>());
                    FabricUIManagerBinding binding = FabricUIManager.getBinding(uiManager);
                    if (binding != null && !FabricUIManager.isDestroyed(uiManager)) {
                        // Tags are reported one by one in the order they were added to the taken
                        // list.
                        for (Integer tag : (List<Integer>) list) {
                            binding.reportMount(tag);
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Each run scrolls the list by one step and reposts itself for the next
                    // animation frame. The loop ends when animating is cleared, and a run that
                    // finds animating false does nothing.
                    AutoScroller scroller = (AutoScroller) this.target;
                    if (scroller.animating) {
                        boolean needsReset = scroller.needsReset;
                        ScrollAnimator animator = scroller.scroller;
                        // A reset restarts the animator's timeline at the current time. stopTime
                        // of -1 means no stop time is set, so the time test below fails until a
                        // positive stop time is stored.
                        if (needsReset) {
                            scroller.needsReset = false;
                            long startTime = animator.startTime = AnimationUtils.currentAnimationTimeMillis();
                            animator.stopTime = -1L;
                            animator.lastTime = startTime;
                            animator.stopValue = 0.5F;
                        }
                        // Stops when a stop time is set and the ramp-down after it has passed, or
                        // when the list can no longer scroll. For example, with stopTime 1000 and
                        // rampDownDuration 500, a run at 1501 ms or later stops.
                        if (animator.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > animator.stopTime + animator.rampDownDuration || !scroller.canScroll()) {
                            scroller.animating = false;
                        } else {
                            boolean needsCancel = scroller.needsCancel;
                            View view = scroller.targetView;
                            // A single ACTION_CANCEL is sent once, so a gesture the view was
                            // tracking ends before the list starts moving.
                            if (needsCancel) {
                                scroller.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                                view.onTouchEvent(event);
                                event.recycle();
                            }
                            // A lastTime of 0 means no start time was ever recorded, so there is
                            // no base to measure elapsed time from.
                            if (animator.lastTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = animator.getValueAt(currentAnimationTimeMillis);
                            // lastTime moves to now, so the next frame measures only the time
                            // since this one.
                            long elapsed = currentAnimationTimeMillis - animator.lastTime;
                            animator.lastTime = currentAnimationTimeMillis;
                            // The factor 4v − 4v² is 0 when v is 0 or 1 and peaks at 1 when v is
                            // 0.5. For example, 16 ms elapsed, v = 0.5 and speed 2 give 16 × 1 × 2
                            // = 32 pixels; the int cast drops any fraction.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * animator.speed);
                            scroller.listView.scrollListBy(delta);
                            // Reposting this same instance continues the loop; all progress is
                            // kept in the scroller and animator, not in the runnable.
                            view.postOnAnimation(this);
                        }
                    }
                    return;
                }
            case 7:
                ((PendingAction) this.target).perform();
                return;
            case 8:
                {
                    ArrayList<QueuedJob> pending;
                    // The two lists are swapped under the lock, so producers keep adding to the
                    // emptied list while this thread runs the other one without holding the lock.
                    synchronized (((CallbackQueue) this.target).lock) {
                        CallbackQueue queue = (CallbackQueue) this.target;
                        ArrayList<QueuedJob> running = queue.running;
                        pending = queue.pending;
                        queue.running = pending;
                        queue.pending = running;
                    }
                    // After the swap, queue.running is the list that was pending, so this size is
                    // the number of jobs in the list being run.
                    int size = pending.size();
                    // Jobs run in the order they were queued. The list is then cleared, so at the
                    // next swap it becomes an empty pending list.
                    for (int i = 0; i < size; i++) {
                        ((CallbackQueue) this.target).running.get(i).execute();
                    }
                    ((CallbackQueue) this.target).running.clear();
                    return;
                }
            case 9:
                {
                    EventDatabase eventDatabase = (EventDatabase) this.target;
                    try {
                        SQLiteDatabase database = eventDatabase.getDatabase();
                        ContentValues values = new ContentValues();
                        // With a null where-clause, every row of raw_events gets elapsed_time 0.
                        // An SQLiteException from opening or updating is logged and not rethrown.
                        values.put("elapsed_time", 0L);
                        database.update("raw_events", values, null, null);
                    } catch (SQLiteException error) {
                        ServiceLogger logger = eventDatabase.owner.logger;
                        MeasurementContext.checkService(logger);
                        logger.error.log("Failed to remove elapsed times from raw events table", error);
                    }
                    return;
                }
            case 10:
                ((UploadScheduler) this.target).host.processQueue();
                return;
            case 11:
                {
                    ServiceClient client = ((ServiceConnectionHandler) this.target).serviceClient;
                    // The component name joins the app's own context with the fixed measurement
                    // service class name, and handleDisconnect receives it as the disconnected
                    // service.
                    Context context = client.owner.appContext;
                    client.handleDisconnect(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                    return;
                }
            case 12:
                {
                    ServiceClient client = ((DeferredTask) this.target).handler.serviceClient;
                    WorkScheduler scheduler = client.owner.scheduler;
                    MeasurementContext.checkService(scheduler);
                    // The task is posted to the owner's scheduler and not run on this thread.
                    scheduler.post(new ServiceTask(client, 0));
                    return;
                }
            case 13:
                {
                    // Handles the app moving to the background. It logs, marks the backgrounded
                    // state in preferences and on the manager, updates the session timer, sends a
                    // service request and may schedule a batch upload.
                    BackgroundEvent event = (BackgroundEvent) this.target;
                    SessionManager manager = event.tracker.manager;
                    manager.checkOnWorker();
                    MeasurementContext context = manager.owner;
                    ServiceLogger logger = context.logger;
                    MeasurementContext.checkService(logger);
                    logger.info.log("Application going to the background");
                    Preferences preferences = context.preferences;
                    MeasurementContext.checkComponent(preferences);
                    // The persisted backgrounded flag is written before the manager's in-memory
                    // inBackground flag.
                    preferences.backgrounded.set(true);
                    manager.checkOnWorker();
                    manager.inBackground = true;
                    Config config = context.config;
                    // The session timer gets the event's elapsed time and its timeout is
                    // cancelled, except when config skips the session timer.
                    if (!config.skipsSessionTimer()) {
                        long elapsedTime = event.elapsedTime;
                        SessionTimer timer = manager.sessionTimer;
                        timer.update(false, false, elapsedTime);
                        timer.timeout.cancel();
                    }
                    ServiceLogger backgroundLogger = context.logger;
                    MeasurementContext.checkService(backgroundLogger);
                    backgroundLogger.debug.log("Application backgrounded at: timestamp_millis", event.timestamp);
                    TriggerRegistry registry = context.triggers;
                    MeasurementContext.checkModule(registry);
                    registry.checkOnWorker();
                    registry.checkInitialized();
                    MeasurementContext registryContext = registry.owner;
                    ServiceClient client = registryContext.getServiceClient();
                    client.checkOnWorker();
                    client.checkInitialized();
                    // Remote services older than version 242600 do not get the request.
                    sendRequest: {
                        if (client.isRemote()) {
                            Environment environment = client.owner.environment;
                            MeasurementContext.checkComponent(environment);
                            if (environment.getServiceVersion() < 242600) {
                                break sendRequest;
                            }
                        }
                        ServiceClient requestClient = registryContext.getServiceClient();
                        requestClient.checkOnWorker();
                        requestClient.checkInitialized();
                        ServiceRequest request = requestClient.buildRequest(true);
                        requestClient.execute(new ServiceCommand(requestClient, request, 2));
                    }
                    // Batch scheduling happens only when the sgtmUpload flag is enabled. It runs
                    // whether or not the service request above was sent.
                    if (config.isEnabled(null, Flags.sgtmUpload)) {
                        Environment environment = context.environment;
                        MeasurementContext.checkComponent(environment);
                        Context appContext = context.appContext;
                        long latency;
                        // Latency is 1000 ms when the environment allows upload for this package
                        // under uploadSettings; otherwise it is the per-package uploadLatency
                        // value from config.
                        if (environment.isUploadAllowed(appContext.getPackageName(), config.uploadSettings)) {
                            latency = 1000L;
                        } else {
                            latency = config.getLong(appContext.getPackageName(), Flags.uploadLatency);
                        }
                        MeasurementContext.checkService(backgroundLogger);
                        backgroundLogger.verbose.log("[sgtm] Scheduling batch upload with minimum latency in millis", latency);
                        MeasurementContext.checkPresent(context.batchScheduler);
                        context.batchScheduler.schedule(latency);
                    }
                    return;
                }
            case 14:
                {
                    // Sets up the upload components on the worker in a fixed order. Each component
                    // is built, initialized and then stored on the host. After that the branch
                    // prunes the database, removes stale trigger URIs, records the first run time
                    // once and starts processing the queue.
                    MeasurementHost host = (MeasurementHost) this.target;
                    host.scheduler().checkOnWorker();
                    host.callbackHolder = new TaggedCallbackHolder(host, 5);
                    EventDatabase eventDatabase = new EventDatabase(host);
                    eventDatabase.initialize();
                    host.database = eventDatabase;
                    Config config = host.config();
                    HostSettings settings = host.settings;
                    // Settings must be present and are given to config before any upload component
                    // is built.
                    Checks.checkNotNull(settings);
                    config.hostSettings = settings;
                    StateStore stateStore = new StateStore(host);
                    stateStore.initialize();
                    host.stateStore = stateStore;
                    Auditor auditor = new Auditor(host);
                    auditor.initialize();
                    host.auditor = auditor;
                    ComponentStore componentStore = new ComponentStore(host, 1);
                    componentStore.initialize();
                    host.componentStore = componentStore;
                    Uploader uploader = new Uploader(host);
                    uploader.initialize();
                    host.uploader = uploader;
                    host.uploadScheduler = new UploadScheduler(host);
                    // A mismatch between initialized and expected components is only logged;
                    // initialized is still set to true below.
                    if (host.initializedCount != host.expectedCount) {
                        ServiceLogger logger = host.logger();
                        logger.error.log(host.initializedCount, host.expectedCount, "Not all upload components initialized");
                    }
                    host.initialized.set(true);
                    host.logger().verbose.log("UploadController is now fully initialized");
                    host.scheduler().checkOnWorker();
                    EventDatabase database = host.database;
                    MeasurementHost.checkReady(database);
                    // Pruning runs only after initialized is set.
                    database.prune();
                    EventDatabase triggerDatabase = host.database;
                    MeasurementHost.checkReady(triggerDatabase);
                    triggerDatabase.checkOnWorker();
                    triggerDatabase.checkInitialized();
                    if (triggerDatabase.isAvailable()) {
                        Flag maxAge = Flags.triggerUriMaxAge;
                        // A trigger URI max age of 0 turns off the stale-row deletion.
                        if (((Long) maxAge.get(null)).longValue() != 0L) {
                            SQLiteDatabase sqLiteDatabase = triggerDatabase.getDatabase();
                            MeasurementContext context = triggerDatabase.owner;
                            context.clock.getClass();
                            // abs() removes rows older or newer than now by more than the max age.
                            // For example, with now 10,000 and max age 3,000, timestamps 6,000 and
                            // 14,000 are deleted and 8,000 is kept. The clock's getClass() call
                            // only fails if the clock is null.
                            int delete = sqLiteDatabase.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                            if (delete > 0) {
                                ServiceLogger logger = context.logger;
                                MeasurementContext.checkService(logger);
                                logger.verbose.log("Deleted stale trigger uris. rowsDeleted", delete);
                            }
                        }
                    }
                    // The first run time is written only while the stored value is 0, so later
                    // initializations keep the first value.
                    if (host.stateStore.firstRunTime.get() == 0L) {
                        LongPreference firstRunTime = host.stateStore.firstRunTime;
                        host.clock().getClass();
                        firstRunTime.set(System.currentTimeMillis());
                    }
                    // The queue is processed only after every component is in place.
                    host.processQueue();
                    return;
                }
            case 15:
                {
                    MeasurementContext context = ((ContextHolder) this.target).context;
                    MeasurementContext.checkPresent(context.batchScheduler);
                    // Schedules a batch upload using the uploadDelay flag value as the delay.
                    context.batchScheduler.schedule((Long) Flags.uploadDelay.get(null));
                    return;
                }
            case 16:
                {
                    MeasurementContext context = (MeasurementContext) this.target;
                    Environment environment = context.environment;
                    MeasurementContext.checkComponent(environment);
                    environment.checkOnWorker();
                    // Only an eligibility of exactly 1 registers a trigger; any other value only
                    // logs a warning.
                    if (environment.getEligibility() == 1L) {
                        TriggerRegistry registry = context.triggers;
                        MeasurementContext.checkModule(registry);
                        registry.checkOnWorker();
                        TriggerJob job = registry.pendingJob;
                        // A pending trigger job is cancelled before a new TriggerRunnable starts
                        // on its own new thread.
                        if (job != null) {
                            job.cancel();
                        }
                        MeasurementContext.checkModule(registry);
                        TriggerRunnable runnable = new TriggerRunnable(registry, 3);
                        new Thread(runnable).start();
                    } else {
                        ServiceLogger logger = context.logger;
                        MeasurementContext.checkService(logger);
                        logger.warning.log("registerTrigger called but app not eligible");
                    }
                    return;
                }
            // Kind 17 sets the drag helper's state back to 0.
            case 17:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 18:
                {
                    WakeLockHolder holder = (WakeLockHolder) this.target;
                    // Under the holder's lock, a lock still held at timeout is logged and
                    // released. If releaseAll() leaves it held, heldCount is set to 1 and
                    // release() is called once more.
                    synchronized (holder.lock) {
                        if (holder.isHeld()) {
                            Log.e("WakeLock", String.valueOf(holder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                            holder.releaseAll();
                            if (holder.isHeld()) {
                                holder.heldCount = 1;
                                holder.release();
                            }
                        }
                    }
                    return;
                }
            case 19:
                // Back press goes to the activity's super implementation. Only an
                // IllegalStateException or NullPointerException with exactly the message checked
                // below is swallowed; any other exception is rethrown.
                try {
                    androidx.activity.ComponentActivity.superOnBackPressed((androidx.activity.ComponentActivity) this.target);
                } catch (IllegalStateException illegalStateException) {
                    if (!TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalStateException;
                    }
                } catch (NullPointerException nullPointerException) {
                    if (!TextUtils.equals(nullPointerException.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw nullPointerException;
                    }
                }
                return;
            case 20:
                {
                    androidx.biometric.FingerprintDialogFragment fragment = (androidx.biometric.FingerprintDialogFragment) this.target;
                    Context context = fragment.getContext();
                    // getContext() returns null when the fragment has no host, and then the help
                    // message string cannot be loaded.
                    if (context == null) {
                        Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    } else {
                        fragment.dialogState.setState(1);
                        fragment.dialogState.setHelpMessage(context.getString(R.string.fingerprint_dialog_touch_sensor));
                    }
                    return;
                }
            case 21:
                {
                    androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) this.target;
                    // The fragment's own dialog is passed to its dismiss listener.
                    fragment.onDismissListener.onDismiss(fragment.dialog);
                    return;
                }
            case 22:
                {
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
                    if (fragment.view != null) {
                        fragment.getView().getClass();
                    }
                    return;
                }
            // Kind 23 makes the fragment manager run its queued actions now, passing true.
            case 23:
                {
                    ((androidx.fragment.app.FragmentManager) this.target).execPendingActions(true);
                    return;
                }
            case 24:
                {
                    Object value;
                    // The value is taken and pendingData reset to NOT_SET under dataLock. setValue is
                    // called outside the lock, so a value posted during it is kept for a later run.
                    synchronized (((androidx.lifecycle.LiveData) this.target).dataLock) {
                        value = ((androidx.lifecycle.LiveData) this.target).pendingData;
                        ((androidx.lifecycle.LiveData) this.target).pendingData = androidx.lifecycle.LiveData.NOT_SET;
                    }
                    ((androidx.lifecycle.LiveData) this.target).setValue(value);
                    return;
                }
            case 25:
                {
                    // Peeks a drawer from the tracker's edge, slid so that edgeSize pixels show.
                    EdgeTracker tracker = (EdgeTracker) this.target;
                    int edgeSize = tracker.dragHelper.edgeSize;
                    int gravity = tracker.gravity;
                    boolean leftEdge = gravity == Gravity.LEFT;
                    DrawerContainer container = tracker.container;
                    View view;
                    int left;
                    if (leftEdge) {
                        view = container.findDrawer(Gravity.LEFT);
                        // The left drawer's target left edge is its negative width plus edgeSize.
                        // For example, width 300 and edge 20 give −280, so 20 pixels show. The
                        // right drawer's target is container width minus edgeSize, e.g. 1080 − 20
                        // = 1060.
                        left = (view != null ? -view.getWidth() : 0) + edgeSize;
                    } else {
                        view = container.findDrawer(Gravity.RIGHT);
                        left = container.getWidth() - edgeSize;
                    }
                    // The drawer slides only if it exists, is hidden further than the peek
                    // position and has lock mode 0.
                    if (view != null && (leftEdge && view.getLeft() < left || !leftEdge && view.getLeft() > left)
                            && container.getLockMode(view) == 0) {
                        DrawerParams layoutParams = (DrawerParams) view.getLayoutParams();
                        tracker.dragHelper.smoothSlideViewTo(view, left, view.getTop());
                        layoutParams.peeking = true;
                        container.invalidate();
                        // Closes the drawer on the opposite side: the left edge closes the right
                        // drawer, any other gravity closes the left one.
                        View otherDrawer = container.findDrawer(gravity != Gravity.LEFT ? Gravity.LEFT : Gravity.RIGHT);
                        if (otherDrawer != null) {
                            container.closeDrawer(otherDrawer);
                        }
                        // Every child gets one shared ACTION_CANCEL. The flag is then set so later
                        // peeks do not send it again.
                        if (!container.childrenCanceledTouch) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            int childCount = container.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                container.getChildAt(i).dispatchTouchEvent(event);
                            }
                            event.recycle();
                            container.childrenCanceledTouch = true;
                        }
                    }
                    return;
                }
            // drainQueue reposts work under this same kind 26.
            case 26:
                this.drainQueue();
                return;
            case 27:
                // Each view manager in the list trims its memory, in list order.
                for (ViewManager manager : (ArrayList<ViewManager>) this.target) {
                    manager.trimMemory();
                }
                return;
            case 28:
                {
                    DownloadTask task = (DownloadTask) this.target;
                    Message message = task.handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    // The handler receives the download id in the bundle under the
                    // downloadManagerId key, with what set to 1314.
                    bundle.putLong("downloadManagerId", task.downloadId);
                    message.setData(bundle);
                    message.what = 1314;
                    task.handler.sendMessage(message);
                    return;
                }
            default:
                {
                    // posted is cleared first, so the tracker can be posted again while this run
                    // works.
                    SettlingTracker tracker = (SettlingTracker) this.target;
                    tracker.posted = false;
                    BottomSheetBehavior behavior = tracker.behavior;
                    DragHelper dragHelper = behavior.viewDragHelper;
                    // While the drag helper is still settling, settling continues toward
                    // targetState. Otherwise the state is set only while it is 2 (settling).
                    if (dragHelper != null && dragHelper.isSettling()) {
                        tracker.settle(tracker.targetState);
                    } else if (behavior.state == 2) {
                        behavior.setStateInternal(tracker.targetState);
                    }
                    return;
                }
        }
    }

    /**
     * Fixes kind 0. requireNonNull makes a null connection fail at construction rather than later
     * inside run().
     */
    public DispatchRunnable(ClientConnection clientConnection) {
        this.kind = 0;
        Objects.requireNonNull(clientConnection);
        this.target = clientConnection;
    }

    /**
     * Fixes kind 2 and rejects a null reporter at construction.
     */
    public DispatchRunnable(ConnectionReporter connectionReporter) {
        this.kind = 2;
        Objects.requireNonNull(connectionReporter);
        this.target = connectionReporter;
    }

    /**
     * Fixes kind 10, which processes the host's queue. This constructor does no null check.
     */
    public DispatchRunnable(UploadScheduler uploadScheduler, boolean flag) {
        this.kind = 10;
        this.target = uploadScheduler;
    }

    /**
     * Fixes kind 11 and rejects a null handler at construction.
     */
    public DispatchRunnable(ServiceConnectionHandler connectionHandler) {
        this.kind = 11;
        Objects.requireNonNull(connectionHandler);
        this.target = connectionHandler;
    }

    /**
     * Fixes kind 14, the full upload setup, and rejects a null host at construction.
     */
    public DispatchRunnable(MeasurementHost measurementHost, InitToken token) {
        this.kind = 14;
        Objects.requireNonNull(measurementHost);
        this.target = measurementHost;
    }
}
