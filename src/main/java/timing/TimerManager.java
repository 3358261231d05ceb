package timing;

import android.view.Choreographer;

/**
 * Runs due timers from frameCallback, which FrameCallbackPoster posts for the next frame.
 */
public final class TimerManager {

    public final Choreographer.FrameCallback frameCallback;

    public TimerManager(Choreographer.FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }
}
