/*
 * Builds a pull-to-refresh list screen on top of BaseActivity. bindView looks up the views by id
 * and wires only what the layout has: a layout manager and dividers for the RecyclerView, the
 * refresh listener if a header exists, and load-more plus a bottom-of-list trigger if a footer
 * exists. Subclasses supply the adapter, layout manager and item listener, and pass each result to
 * setAdapterData. hideProgress also stops the refresh spinner.
 */
package com.health.diabetes.baseframework.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.view.smartrefresh.ListContentView;

import java.util.List;

/**
 * List activity: the activity twin of BaseRefreshListFragment. bindView binds the pull-to-refresh
 * layout and its RecyclerView; setAdapterData fills or refreshes the list.
 */
public abstract class BaseActivity2<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> implements ListContentView {

    protected BaseQuickAdapter listAdapter;

    protected SwipeToLoadLayout mRefreshLayout;
    protected RecyclerView swipeTarget;

    protected View noDataView;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mRefreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout);
        swipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        if (swipeTarget != null) {
            swipeTarget.setLayoutManager(getListLayoutManager());
            swipeTarget.setHasFixedSize(true);
            swipeTarget.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // Inflated against the list's parent only for its layout params, and not attached;
            // setAdapterData installs it as the adapter's empty view.
            noDataView = getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) swipeTarget.getParent(), false);
        }
        if (mRefreshLayout != null) {
            if (findViewById(R.id.swipe_refresh_header) != null) {
                mRefreshLayout.setOnRefreshListener(this);
            }
            if (findViewById(R.id.swipe_load_more_footer) != null && swipeTarget != null) {
                mRefreshLayout.setOnLoadMoreListener(this);
                swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Idle with no room to scroll down means the list is at its bottom, so
                        // load-more starts; the subclass ends it with loadMoreComplete.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                            mRefreshLayout.setLoadingMore(true);
                        }
                    }
                });
            }
        }
    }

    protected abstract BaseQuickAdapter.OnItemClickListener setItemListener();

    @Override
    public void onRefresh() {
        // refreshComplete is called as soon as initData returns, without waiting for work that
        // initData starts; hideProgress calls it again.
        initData();
        refreshComplete();
    }

    @Override
    public void showProgress() {
        // While the pull spinner is showing, the blocking dialog is skipped so that only one
        // indicator appears.
        if (mRefreshLayout == null || !mRefreshLayout.isRefreshing()) {
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshComplete();
    }

    public void refreshComplete() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void loadMoreComplete() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setLoadingMore(false);
        }
    }

    public void setAdapterData(List list) {
        if (swipeTarget == null) {
            return;
        }
        // On the first call the adapter is built, given the empty view and attached. Later calls
        // only replace its data, so getListAdapter runs only while no adapter is attached.
        if (swipeTarget.getAdapter() == null) {
            listAdapter = getListAdapter();
            listAdapter.setNewData(list);
            if (noDataView != null) {
                listAdapter.setEmptyView(noDataView);
                listAdapter.setHeaderFooterEmpty(true, true);
            }
            swipeTarget.setAdapter(listAdapter);
        } else {
            listAdapter.setNewData(list);
            swipeTarget.getAdapter().notifyDataSetChanged();
        }
        // Runs on both branches, so setItemListener is called again on every data load.
        listAdapter.setOnItemClickListener(setItemListener());
    }
}
