/*
 * Contract for a screen with a refreshable, load-more RecyclerView list: it handles both callbacks
 * and supplies the list's layout manager and adapter.
 */
package com.health.diabetes.view.smartrefresh;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public interface ListContentView extends OnLoadMoreListener, OnRefreshListener {
    RecyclerView.LayoutManager getListLayoutManager();

    com.chad.library.adapter.base.BaseQuickAdapter getListAdapter();
}
