// Stand-in for the ViewManager of React Native (not served in a form Maven can use): only the members this project reads.
package com.facebook.react.uimanager;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewManager {

    // Views kept for reuse; trimming memory drops them.
    public final List<View> recycledViews = new ArrayList<>();

    public void trimMemory() {
        recycledViews.clear();
    }
}
