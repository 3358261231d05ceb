// Stand-in for the fragment of androidx.fragment (not served in a form Maven can use): only the members this project reads.
package androidx.fragment.app;

import android.view.View;

public class Fragment {
    // The fragment's view; null until it is created.
    public View view;

    public View getView() {
        return view;
    }
}
