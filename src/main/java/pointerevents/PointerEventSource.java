package pointerevents;

/**
 * An event as dispatched: its name, the view tag it targets and the pointer targets registry.
 */
public final class PointerEventSource {

    public final String eventName;
    public final int viewTag;
    public final PointerTargetRegistry pointerRegistry;

    public PointerEventSource(String eventName, int viewTag, PointerTargetRegistry pointerRegistry) {
        this.eventName = eventName;
        this.viewTag = viewTag;
        this.pointerRegistry = pointerRegistry;
    }
}
