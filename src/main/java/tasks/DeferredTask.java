package tasks;

import data.LoadCallback;

import messaging.notification.NotificationParams;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the owner's loader (its delegate, a Callable) on the executor's worker and hands the
 * outcome to the callback. The executor serves this one load, so it is shut down afterwards.
 */
public final class DeferredTask implements Runnable {
    public final NotificationParams owner;
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    // kind names the job of the caller's task family; loading is the only one here.
    public DeferredTask(NotificationParams owner, LoadCallback callback, ThreadPoolExecutor executor, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            callback.onLoaded(((Callable) owner.delegate).call());
        } catch (Exception exception) {
            callback.onFailed(exception);
        } finally {
            executor.shutdown();
        }
    }
}
