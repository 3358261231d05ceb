package queue;

import jobs.QueuedJob;

import java.util.ArrayList;

/**
 * Double-buffered job queue: jobs go to pending under lock, and DispatchRunnable kind 8 swaps
 * pending and running, then runs and clears running.
 */
public final class CallbackQueue {

    public final Object lock = new Object();
    public ArrayList<QueuedJob> pending = new ArrayList<>();
    public ArrayList<QueuedJob> running = new ArrayList<>();

    public void enqueue(QueuedJob job) {
        synchronized (lock) {
            pending.add(job);
        }
    }
}
