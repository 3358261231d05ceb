package measurement;

import android.os.Handler;

/**
 * Work posted on a Handler after a delay until it is cancelled; it also schedules batch uploads
 * and session timeouts.
 */
public class TriggerJob {
    final Handler handler;
    public final Runnable work;

    public TriggerJob(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    // A new schedule replaces the pending one.
    public void schedule(long delayMillis) {
        cancel();
        handler.postDelayed(work, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(work);
    }
}
