// Stand-in for the BottomSheetBehavior of com.google.android.material: only the members this project reads.
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {

    public DragHelper M_3;
    // Sheet state; 2 is settling.
    public int L;

    public void H(int state) {
        L = state;
    }
}
