package jobs;

import queue.QueuedCallback;

public interface QueuedJob extends QueuedCallback {
    void execute();
}
