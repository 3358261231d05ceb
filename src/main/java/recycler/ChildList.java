package recycler;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * The list's children, hidden ones included ("unfiltered"), and which of them are hidden.
 */
public class ChildList {

    private final ViewGroup parent;
    // Children still attached (for example animating out) that the layout no longer counts.
    public final ArrayList<View> hiddenViews = new ArrayList<>();

    public ChildList(ViewGroup parent) {
        this.parent = parent;
    }

    public int getUnfilteredChildCount() {
        return parent.getChildCount();
    }

    public View getUnfilteredChildAt(int index) {
        return parent.getChildAt(index);
    }
}
