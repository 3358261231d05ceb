package recycler;

import java.util.ArrayList;

/**
 * Holders scrolled off screen, kept to be reused for the same position.
 */
public class ViewCache {

    public final ArrayList<ItemHolder> cachedViews = new ArrayList<>();

    public void recycleCachedViewAt(int index) {
        cachedViews.remove(index);
    }
}
