package drag;

import android.view.View;
import app.profileinstaller.callback.DispatchRunnable;

/**
 * Drags and settles a child view. States: 0 idle, 1 dragging, 2 settling.
 */
public class DragHelper {

    // Width in px of the edge band where a drag may start, and that a peeking drawer shows.
    public final int edgeSize;
    public int dragState;

    public DragHelper(int edgeSize) {
        this.edgeSize = edgeSize;
    }

    public void setDragState(int state) {
        dragState = state;
    }

    public boolean isSettling() {
        return dragState == 2;
    }

    /**
     * Moves the view to the target at once. When it moved, the state is settling until the idle
     * step (DispatchRunnable kind 17) posted here runs on the view's next animation frame; returns
     * whether the view moved.
     */
    public boolean smoothSlideViewTo(View view, int left, int top) {
        int dx = left - view.getLeft();
        int dy = top - view.getTop();
        view.offsetLeftAndRight(dx);
        view.offsetTopAndBottom(dy);
        boolean moved = dx != 0 || dy != 0;
        setDragState(moved ? 2 : 0);
        if (moved) {
            view.postOnAnimation(new DispatchRunnable(17, this));
        }
        return moved;
    }
}
