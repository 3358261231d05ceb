/*
 * Decides whether a view tag is a target for a named pointer event.
 */
package pointerevents;

public interface EventTargetMatcher {
    boolean isPointerEventTarget(int viewTag, String eventName);
}
