package timing;

/**
 * Posts its timer manager's frame callback (DispatchRunnable kind 3); posted stays set until the
 * owner clears it, so the callback is posted at most once meanwhile.
 */
public final class FrameCallbackPoster {

    public boolean posted;
    public final TimerManager owner;

    public FrameCallbackPoster(TimerManager owner) {
        this.owner = owner;
    }
}
