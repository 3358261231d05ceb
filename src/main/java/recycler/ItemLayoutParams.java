package recycler;

import android.view.ViewGroup;

/**
 * Layout params of a list child: they tie the view to its holder.
 */
public class ItemLayoutParams extends ViewGroup.LayoutParams {

    public final ItemHolder holder;
    // Set when the item changed, so its decoration insets are measured again.
    public boolean insetsDirty;

    public ItemLayoutParams(ItemHolder holder) {
        super(MATCH_PARENT, WRAP_CONTENT);
        this.holder = holder;
    }
}
