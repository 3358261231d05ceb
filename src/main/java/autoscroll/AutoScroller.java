package autoscroll;

import android.view.View;
import android.widget.AbsListView;

/**
 * Scrolls a list while a touch rests near its edge. Each frame is a DispatchRunnable of kind 6
 * that reposts itself on targetView.
 */
public class AutoScroller {

    public final View targetView;
    public final AbsListView listView;
    public final ScrollAnimator scroller;
    public boolean animating;
    // The caller sets this when a touch starts the scroll: the next frame restarts the ramp at
    // the current time.
    public boolean needsReset;
    // The caller sets this when a touch starts the scroll: the next frame ends the touch gesture
    // targetView was tracking.
    public boolean needsCancel;

    public AutoScroller(View targetView, AbsListView listView, ScrollAnimator scroller) {
        this.targetView = targetView;
        this.listView = listView;
        this.scroller = scroller;
    }

    public boolean canScroll() {
        int direction = (int) Math.signum(scroller.speed);
        return direction != 0 && listView.canScrollList(direction);
    }
}
