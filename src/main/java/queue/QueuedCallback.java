package queue;

public interface QueuedCallback {
}
