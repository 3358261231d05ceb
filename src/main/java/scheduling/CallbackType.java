package scheduling;

/**
 * Queues of FrameChoreographer; on each frame they run in this order.
 */
public enum CallbackType {
    TIMERS_EVENTS
}
