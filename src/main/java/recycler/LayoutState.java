package recycler;

/**
 * State handed to the next layout pass.
 */
public class LayoutState {

    // Set when item positions moved, so the next layout cannot reuse the previous one.
    public boolean structureChanged;
}
