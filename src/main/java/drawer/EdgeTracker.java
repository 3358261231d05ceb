package drawer;

import drag.DragHelper;

/**
 * Watches one edge of a DrawerContainer; a touch resting there peeks that edge's drawer.
 */
public class EdgeTracker {

    public final DrawerContainer container;
    public final DragHelper dragHelper;
    // Gravity.LEFT or Gravity.RIGHT: the edge watched.
    public final int gravity;

    public EdgeTracker(DrawerContainer container, DragHelper dragHelper, int gravity) {
        this.container = container;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }
}
