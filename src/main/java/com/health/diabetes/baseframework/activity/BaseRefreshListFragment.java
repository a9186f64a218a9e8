/*
 * Base fragment for list screens built from a SwipeToLoadLayout wrapped around a RecyclerView.
 * After the view is created, bindSwipeView finds both views, sets up the list, and registers this
 * fragment for refresh or load-more only when the layout has the matching header or footer view.
 * setAdapterData creates the adapter once and replaces its data on later calls. Progress display
 * follows the refresh state: showProgress is skipped during a pull refresh, and hideProgress ends
 * it.
 */
package com.health.diabetes.baseframework.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.factory.PresenterFactory;
import com.health.diabetes.view.smartrefresh.ListContentView;

import java.util.List;

public abstract class BaseRefreshListFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> implements ListContentView {

    /**
     * Null until the first setAdapterData call fills it from getListAdapter; later calls reuse the
     * same instance.
     */
    protected com.chad.library.adapter.base.BaseQuickAdapter listAdapter;

    /**
     * RecycleView id : R.id.swipe_target
     * RefreshHeader: R.id.swipe_refresh_header
     * LoadMoreFooter: R.id.swipe_load_more_footer
     */
    protected SwipeToLoadLayout mRefreshLayout;
    /**
     * Null when the layout has no swipe_target. In that case list setup and setAdapterData do
     * nothing.
     */
    protected RecyclerView swipeTarget;

    protected View noDataView;

    /**
     * bind SwipeRefreshView
     */
    protected void bindSwipeView(View rootView) {

        mRefreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        swipeTarget = (RecyclerView) rootView.findViewById(R.id.swipe_target);

        if (swipeTarget != null) {

            swipeTarget.setLayoutManager(this.getListLayoutManager());
            // Item changes will not change the RecyclerView's own size, so it does not have to
            // re-measure itself for them.
            swipeTarget.setHasFixedSize(true);

            swipeTarget.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
            // The default getFastScrollListener returns null, so no listener is added unless a
            // subclass overrides it.
            if (this.getFastScrollListener() != null) {
                swipeTarget.addOnScrollListener(this.getFastScrollListener());
            }
            // The parent is passed only for layout params. attachToRoot is false because the
            // adapter places the view as its empty view.
            noDataView = getActivity().getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) swipeTarget.getParent(), false);
        }

        if (mRefreshLayout != null) {

            View swipeRefreshHeader = rootView.findViewById(R.id.swipe_refresh_header);
            View swipeLoadMoreFooter = rootView.findViewById(R.id.swipe_load_more_footer);

            // Refresh and load-more are each enabled only when the layout contains the matching
            // header or footer view.
            if (swipeRefreshHeader != null) {
                mRefreshLayout.setOnRefreshListener(this);
            }

            if (swipeLoadMoreFooter != null) {
                mRefreshLayout.setOnLoadMoreListener(this);

                if (swipeTarget != null) {
                    // This single-listener setter is separate from listeners added through
                    // addOnScrollListener, so a fast-scroll listener and this one both get events.
                    swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // mean:recyclerView拖动,滚动状态停止时, 要加载下一页 如果之后到底了,再去请求后端给我更多数据
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                                // Direction 1 means downward, so canScrollVertically is false
                                // exactly when the end of the list is in view.
                                mRefreshLayout.setLoadingMore(true);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        this.bindSwipeView(mRootView);
    }

    public RecyclerView.OnScrollListener getFastScrollListener() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

        // The refresh spinner is stopped here and again by hideProgress. Both calls are guarded
        // against a missing layout.
        this.initData(); // invoke initData() to queryList data.
        this.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public P getMvpPresenter() {
        return super.getMvpPresenter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public PresenterFactory<V, P> getPresenterFactory() {
        return super.getPresenterFactory();
    }

    protected abstract com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener setItemListener();

    @Override
    public synchronized void showProgress() {

        // During a pull refresh the refresh header already shows activity, so the base progress
        // display is skipped.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            // don't invoke super.showProgress()
        } else {

            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Every hideProgress also ends a pull refresh, so presenters need no separate refresh
        // callback.
        refreshComplete();
    }

    public void refreshComplete() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false); // end refresh.
        }
    }

    /**
     * This class never calls it. Load-more started by the scroll listener stays on until something
     * calls this.
     */
    public void loadMoreComplete() {
    if (mRefreshLayout != null) {
        mRefreshLayout.setLoadingMore(false);
    }
    }

    /**
     * Example: the first call with an empty list creates the adapter, sets the no-data view and
     * attaches the adapter. A later call with three items swaps in the new data and notifies the
     * list.
     */
    public void setAdapterData(List list) {

        if (swipeTarget != null) {
            if (swipeTarget.getAdapter() == null) {

                //设置Adapter
                listAdapter = getListAdapter();
                listAdapter.setNewData(list);

                if (noDataView != null) {
                    listAdapter.setEmptyView(noDataView);
                    listAdapter.setHeaderFooterEmpty(true, true);
                }

                swipeTarget.setAdapter(listAdapter);

            } else {

                listAdapter.setNewData(list);
                swipeTarget.getAdapter().notifyDataSetChanged(); //需要修改adapter的数据的话，需要先修改完后手动调用这个方法刷新列表
            }

            // 点击条目
            listAdapter.setOnItemClickListener(this.setItemListener());
        }
    }

}
