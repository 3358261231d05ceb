package data;

/**
 * Receives the outcome of a background load: its result, or the error that stopped it.
 */
public interface LoadCallback {
    void onLoaded(Object result);

    void onFailed(Throwable error);
}
