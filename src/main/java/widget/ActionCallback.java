package widget;

/**
 * Marks a callback that acts for a widget; its calls are declared by the other interfaces.
 */
public interface ActionCallback {
}
