// Stand-in for React Native's pointer event view target (not served in a form Maven can use): only the view id.
package com.facebook.react.uimanager;

public class ViewTarget {

    public final int viewId;

    public ViewTarget(int viewId) {
        this.viewId = viewId;
    }
}
