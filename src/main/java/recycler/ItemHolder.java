package recycler;

import android.view.View;

/**
 * One list item: its view, its adapter position and its state flags.
 */
public class ItemHolder {

    // Flag bits the list reads back here; other bits (2 update, 1024 full update) are only kept.
    public static final int FLAG_REMOVED = 8;
    public static final int FLAG_IGNORE = 128;

    public final View itemView;
    public int position;
    public int flags;

    /** The holder is found from its view through the layout params it installs. */
    public ItemHolder(View itemView, int position) {
        this.itemView = itemView;
        this.position = position;
        itemView.setLayoutParams(new ItemLayoutParams(this));
    }

    public boolean shouldIgnore() {
        return (flags & FLAG_IGNORE) != 0;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /** applyToPreLayout matters only to a pre-layout pass, which this list does not run. */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
    }
}
