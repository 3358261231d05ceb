// Stand-in for the BottomSheetBehavior of com.google.android.material: only the members this project reads.
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {

    public DragHelper viewDragHelper;
    // Sheet state; 2 is settling.
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
