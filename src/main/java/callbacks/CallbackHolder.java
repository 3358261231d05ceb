package callbacks;

import support.StatusCallback;

/**
 * Holds the status callback that IndexedRunnable kind 1 delivers to; it may be null.
 */
public final class CallbackHolder {

    public final StatusCallback callback;

    public CallbackHolder(StatusCallback callback) {
        this.callback = callback;
    }
}
