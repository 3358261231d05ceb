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

    // True while layout is frozen: scroll requests are dropped.
    public boolean N;
    public ItemLayout E;
    public final ChildList x = new ChildList(this);
    public final ViewCache u = new ViewCache();
    public final LayoutState v0 = new LayoutState();
    // Set when positions were offset (y0) or items changed (z0) since the last layout.
    public boolean y0;
    public boolean z0;

    public RecyclerView(Context context) {
        super(context);
    }

    public static ItemHolder I(View view) {
        return view == null ? null : ((ItemLayoutParams) view.getLayoutParams()).holder;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
