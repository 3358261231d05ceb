package layout;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import recycler.PendingUpdate;

/**
 * The list's layout manager: it records the adapter ops and the scroll target for its next layout.
 */
public class ItemLayout {

    public final ArrayList<PendingUpdate> receivedUpdates = new ArrayList<>();
    // -1 while no smooth scroll is requested.
    public int smoothScrollTarget = -1;

    public void smoothScrollTo(RecyclerView list, int position) {
        smoothScrollTarget = position;
        list.requestLayout();
    }

    public void onItemsAdded(int positionStart, int itemCount) {
        receivedUpdates.add(new PendingUpdate(1, positionStart, itemCount));
    }

    public void onItemsRemoved(int positionStart, int itemCount) {
        receivedUpdates.add(new PendingUpdate(2, positionStart, itemCount));
    }

    public void onItemsUpdated(int positionStart, int itemCount) {
        receivedUpdates.add(new PendingUpdate(4, positionStart, itemCount));
    }

    public void onItemsMoved(int from, int to) {
        receivedUpdates.add(new PendingUpdate(8, from, to));
    }
}
