package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a content view and drawers that slide in from the left or right edge.
 */
public class DrawerContainer extends ViewGroup {

    // Set once the children's touch was cancelled for a peek, so it is not cancelled twice.
    public boolean childrenCanceledTouch;

    public DrawerContainer(Context context) {
        super(context);
    }

    public static boolean isDrawerView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof DrawerParams && ((DrawerParams) params).gravity != 0;
    }

    // A drawer is open, even if only peeking, until it rests just outside its edge.
    public boolean isDrawerOpen(View drawer) {
        int gravity = ((DrawerParams) drawer.getLayoutParams()).gravity;
        return drawer.getLeft() != closedLeft(drawer, gravity);
    }

    public View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((DrawerParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    public int getLockMode(View drawer) {
        return ((DrawerParams) drawer.getLayoutParams()).lockMode;
    }

    /** Slides the drawer just outside its edge. */
    public void closeDrawer(View drawer) {
        DrawerParams params = (DrawerParams) drawer.getLayoutParams();
        params.peeking = false;
        drawer.offsetLeftAndRight(closedLeft(drawer, params.gravity) - drawer.getLeft());
    }

    private int closedLeft(View drawer, int gravity) {
        return gravity == Gravity.LEFT ? -drawer.getMeasuredWidth() : gravity == Gravity.RIGHT ? getWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        measureChildren(widthSpec, heightSpec);
    }

    // The content fills the container; drawers rest closed.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childLeft = closedLeft(child, ((DrawerParams) child.getLayoutParams()).gravity);
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), bottom - top);
        }
    }
}
