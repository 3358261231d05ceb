// Stand-in for the MaterialCalendar of com.google.android.material.datepicker: only the members this project reads.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialCalendar {

    // The list of months.
    public RecyclerView recyclerView;
}
