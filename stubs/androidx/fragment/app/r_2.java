// Stand-in for the fragment of androidx.fragment (not served in a form Maven can use): only the members this project reads.
package androidx.fragment.app;

import android.view.View;

public class r_2 {
    // The fragment's view; null until it is created.
    public View b0;

    public View l() {
        return b0;
    }
}
