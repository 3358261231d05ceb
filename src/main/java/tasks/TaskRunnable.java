package tasks;


import referrer.ReferrerConnection;

/**
 * A task posted to an executor; kind picks the job, and kind 4, the only one, hands a connected
 * referrer connection on to its module.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ReferrerConnection connection = (ReferrerConnection) target;
            connection.module.onConnected(connection);
        }
    }
}
