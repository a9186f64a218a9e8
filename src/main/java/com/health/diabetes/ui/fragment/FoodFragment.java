/*
 * Shows a pull-to-refresh list of knowledge entries, fetched through KnowledgePresenter2 with the
 * type filter "3", and opens a detail page when an entry is tapped. bindView sets up the
 * RecyclerView, its layout manager, the no-data placeholder and the refresh listener. initData
 * sends the query, and the presenter answers through refreshKnowledgeList or refreshFail.
 * refreshKnowledgeList rebuilds mData, installs a new adapter and a new scroll listener. That
 * listener stops list video playback once the playing row scrolls off screen. bindView must have
 * run before a reply arrives, because mData, layoutManager and noDataView are created there.
 */
package com.health.diabetes.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.KnowledgePresenter2;
import com.health.diabetes.baseframework.view.HomeViews;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.KnowledgeMultipleItem;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.adapter.KnowledgeAdapter;
import com.health.diabetes.util.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(KnowledgePresenter2.class)
public class FoodFragment extends BaseMvpFragment<HomeViews.KnowledgeListView, KnowledgePresenter2> implements OnRefreshListener, HomeViews.KnowledgeListView {

    /**
     * Assigned when ButterKnife.bind runs in bindView, and null before that; showProgress checks
     * for that null case.
     */
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;

    /**
     * Main swipe target
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * A new instance replaces this on each non-empty reply. The scroll listener reads this field
     * when it fires, so it notifies whichever adapter is current.
     */
    private KnowledgeAdapter knowledgeMultyAdapter;

    /**
     * Rows shown by the adapter, which the click handler also indexes into. It is created once in
     * bindView, then cleared and refilled on each non-empty reply rather than replaced.
     */
    private List<KnowledgeMultipleItem> mData;

    /**
     * Kept as a field so the scroll listener can ask it for the first and last visible positions.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set by newInstance and returned by getType; the query built in initData does not read it.
     */
    Knowledge.KnowledgeType type;

    public Knowledge.KnowledgeType getType() {
        return type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    public static FoodFragment newInstance(Knowledge.KnowledgeType type) {
        FoodFragment foodFragment = new FoodFragment();
        foodFragment.type = type;
        return foodFragment;
    }

    /**
     * Builds a query with type "3" and empty hits, recognition and page-size values, then hands it
     * to the presenter. onRefresh calls this again on pull-down.
     */
    @Override
    protected void initData() {
        Knowledge.QueryParm parm = new Knowledge.QueryParm();

        parm.setType("3");
        parm.setByHits("");
        parm.setByRecognition("");
        parm.setPageSize("");

        getMvpPresenter().queryKnowledgeList(parm);

    }

    /**
     * Inflated once with no parent, and handed to each new adapter as its empty view when no row
     * survives filtering.
     */
    private View noDataView;

    /**
     * Held so the previous listener can be removed before a new one is added; otherwise every
     * reply would stack another listener.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Must come first, because it assigns mRefreshLayout and swipeTarget, which every
        // following line uses.
        ButterKnife.bind(this, mRootView);

        mData = new ArrayList<>();

        swipeTarget.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Inflated with a null parent so it can later be attached by the adapter as its empty
        // view.
        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        mRefreshLayout.setOnRefreshListener(this);



    }

    /**
     * Stops the pull-down spinner; onRefresh and hideProgress both call it.
     */
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void refreshKnowledgeList(List<Knowledge.QueryResult> itemList) {
        // A null or empty reply returns at once, so the rows already on screen stay.
        if (itemList == null || itemList.size() <= 0)
            return;

        // Cleared in place so the list object that the click handler reads stays the same.
        mData.clear();

        for (int i = 0; i < itemList.size(); i++) {

            Knowledge.QueryResult item = itemList.get(i);
            String form = item.getForm();
            if (TextUtils.isEmpty(form)) {
                continue;
            }

            // Form "0" becomes view type 1 and form "1" becomes view type 2; an empty form or any
            // other value is skipped. Example: forms "1", "x" give one row.
            switch (form) {
                case "0":
                    mData.add(new KnowledgeMultipleItem(1, item));
                    break;
                case "1":
                    mData.add(new KnowledgeMultipleItem(2, item));
                    break;
            }
        }

        knowledgeMultyAdapter = new KnowledgeAdapter(mData, getActivity());

        // Reached only when every entry was skipped. A view may have one parent at a time, so the
        // placeholder is detached from the last adapter before it is attached to the new one.
        if (mData.size() <= 0) {
            if (noDataView.getParent() != null)
                ((ViewGroup) noDataView.getParent()).removeView(noDataView);
            knowledgeMultyAdapter.setEmptyView(noDataView);
        }

        swipeTarget.setAdapter(knowledgeMultyAdapter);
        knowledgeMultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes into mData; that entry's knowledgeFlow is appended to the
                // detail page address.
                String url = "https://knowledge.example:8085/diabetes/portal/cms.html?knowledgeFlow=" + mData.get(position).getData().getKnowledgeFlow();
                KnowledgeDetailActivity.start(getActivity(), url);
            }
        });

        if (scrollListener != null)
            swipeTarget.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            int firstVisible;
            int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //滚动的时候需要判断滚动的大小，实时更新滚动时的位置
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //得到第一个可见的item
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                //得到最后一个可见的item
                lastVisible = layoutManager.findLastVisibleItemPosition();

                // Acts only while the shared player reports a position of zero or more under the
                // tag "RecyclerViewList". If that position is outside the visible range and the
                // player is not full screen, all videos are released and the rows are redrawn.
                // Example: playing row 12 with rows 3 to 8 visible gives 12 > 8, so playback
                // stops.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")) {
                        if ((position < firstVisible || position > lastVisible)) {
                            //是否全屏
                            if (!GSYVideoManager.isFullState(getActivity())) {
                                GSYVideoManager.releaseAllVideos();
                                knowledgeMultyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

            }
        };
        swipeTarget.addOnScrollListener(scrollListener);

    }

    /**
     * Resends the query and stops the spinner right after sending it, without waiting for the
     * reply.
     */
    @Override
    public void onRefresh() {
        initData();
        refreshComplete();
    }

    @Override
    public synchronized void showProgress() {
        // While a pull-down refresh shows its own spinner, the progress indicator is skipped; the
        // null check covers calls made before views are bound.
        if (mRefreshLayout == null || !mRefreshLayout.isRefreshing()) {                                                             //如果是下拉刷新的话就不显示操作等待框了
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Also stops the pull-down spinner, so both indicators end together.
        super.hideProgress();
        refreshComplete();
    }

}
