package drawer;

import android.view.ViewGroup;

/**
 * Layout params of a DrawerContainer child. Gravity.LEFT is a left drawer, Gravity.RIGHT a right
 * drawer and 0 the content.
 */
public class DrawerParams extends ViewGroup.LayoutParams {

    public final int gravity;
    // 0 unlocked; any other mode keeps the drawer where it is.
    public int lockMode;
    // True while the drawer shows only its edge.
    public boolean peeking;

    public DrawerParams(int width, int gravity) {
        super(width, MATCH_PARENT);
        this.gravity = gravity;
    }
}
