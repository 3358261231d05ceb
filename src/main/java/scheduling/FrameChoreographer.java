package scheduling;

import android.view.Choreographer;

import java.util.ArrayDeque;

/**
 * Runs frame callbacks queued by type on the next frame of the platform Choreographer. Create
 * and use it on the main thread.
 */
public final class FrameChoreographer {

    // Null until the app creates it; posting before that fails.
    public static FrameChoreographer instance;

    private final ArrayDeque<Choreographer.FrameCallback>[] queues = new ArrayDeque[CallbackType.values().length];
    private final Choreographer choreographer = Choreographer.getInstance();
    private boolean frameRequested;

    public FrameChoreographer() {
        for (int i = 0; i < queues.length; i++) {
            queues[i] = new ArrayDeque<>();
        }
    }

    // One platform frame callback is requested however many callbacks are queued before it runs.
    public void post(CallbackType type, Choreographer.FrameCallback callback) {
        queues[type.ordinal()].add(callback);
        if (!frameRequested) {
            frameRequested = true;
            choreographer.postFrameCallback(this::dispatchFrame);
        }
    }

    // Callbacks posted while a frame runs wait for the next frame.
    private void dispatchFrame(long frameTimeNanos) {
        frameRequested = false;
        for (ArrayDeque<Choreographer.FrameCallback> queue : queues) {
            for (int count = queue.size(); count > 0; count--) {
                queue.poll().doFrame(frameTimeNanos);
            }
        }
    }
}
