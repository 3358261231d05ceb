/*
 * Starts a dedicated HandlerThread and binds this Handler to its looper, so posted work runs one
 * task at a time on that thread.
 */
package measurement;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Handler of the measurement worker thread, where the components do their work.
 */
public class WorkScheduler extends Handler {
    public WorkScheduler() {
        super(startWorker());
    }

    private static Looper startWorker() {
        HandlerThread thread = new HandlerThread("Measurement Worker");
        thread.start();
        return thread.getLooper();
    }

    public void checkOnWorker() {
        // Compares loopers rather than threads; a call from any other thread, the main thread
        // included, throws.
        if (Looper.myLooper() != getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
