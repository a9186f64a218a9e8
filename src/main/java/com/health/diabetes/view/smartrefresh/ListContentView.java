package com.health.diabetes.view.smartrefresh;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.a_2;
import com.aspsine.swipetoloadlayout.b_2;

/**
 * Content views implementing this expose their list through the two getters below.
 */
public interface ListContentView extends a_2, b_2 {
    RecyclerView.i getListLayoutManager();

    com.b.a.a.a.b_2 getListAdapter();
}
