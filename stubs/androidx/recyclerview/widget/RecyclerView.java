// Stand-in for the RecyclerView of androidx.recyclerview (not served in a form Maven can use): only the members this project reads.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import layout.ItemLayout;
import recycler.ChildList;
import recycler.ItemHolder;
import recycler.ItemLayoutParams;
import recycler.LayoutState;
import recycler.ViewCache;

public class RecyclerView extends ViewGroup {

    // True while layout is suppressed: scroll requests are dropped.
    public boolean layoutSuppressed;
    public ItemLayout layout;
    public final ChildList childList = new ChildList(this);
    public final ViewCache viewCache = new ViewCache();
    public final LayoutState layoutState = new LayoutState();
    // Set when positions were offset or items changed since the last layout.
    public boolean itemsAddedOrRemoved;
    public boolean itemsChanged;

    public RecyclerView(Context context) {
        super(context);
    }

    public static ItemHolder getItemHolder(View view) {
        return view == null ? null : ((ItemLayoutParams) view.getLayoutParams()).holder;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
