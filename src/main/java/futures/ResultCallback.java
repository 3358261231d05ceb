package futures;

/**
 * Receives the outcome of an asynchronous call: its result, or the error that ended it.
 */
public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable error);
}
