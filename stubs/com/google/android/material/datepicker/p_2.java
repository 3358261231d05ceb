// Stand-in for the calendar fragment of com.google.android.material.datepicker: only the members this project reads.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class p_2 {

    // The list of months.
    public RecyclerView w0;
}
