package install;

import java.util.concurrent.Executor;

import referrer.ReferrerConnection;

/**
 * Owns the install referrer connection; work on it runs on executor.
 */
public final class ReferrerModule {
    public final Executor executor;
    // Set once the referrer service answered OK; null until then.
    public volatile ReferrerConnection connection;

    public ReferrerModule(Executor executor) {
        this.executor = executor;
    }

    public void onConnected(ReferrerConnection connection) {
        this.connection = connection;
    }
}
