/*
 * Lists one category of knowledge articles with pull-to-refresh. bindView prepares the
 * RecyclerView, layout manager, spare no-data view and refresh listener, and initData sends the
 * query through KnowledgePresenter2. The presenter's callbacks fill the list, toggle progress and
 * report failures. On each non-empty result the list is rebuilt into a new adapter, with a click
 * handler that opens the article page and a scroll listener that frees an off-screen video.
 * Callbacks rely on the fields set up in bindView, so that method must run before any result
 * arrives.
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
public class NurseFragment extends BaseMvpFragment<HomeViews.KnowledgeListView, KnowledgePresenter2> implements OnRefreshListener, HomeViews.KnowledgeListView  {

    /**
     * Assigned only by newInstance and returned by getType, where MessageFragment reads the tab
     * title; the query below does not use it.
     */
    Knowledge.KnowledgeType type;

    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Read by the scroll listener to find the visible range.
     */
    private LinearLayoutManager layoutManager;
    /**
     * One instance, reused as the empty view each time the adapter is rebuilt.
     */
    private View noDataView;
    /**
     * Same list object for the fragment's whole life; the click handler looks items up in it by
     * adapter position.
     */
    private List<KnowledgeMultipleItem> mData;
    private KnowledgeAdapter knowledgeMultyAdapter;
    /**
     * Tracks the attached listener so a later result can swap it out.
     */
    private RecyclerView.OnScrollListener scrollListener;


    public static NurseFragment newInstance(Knowledge.KnowledgeType type) {
        NurseFragment nurseFragment= new NurseFragment();
        nurseFragment.type = type;
        return nurseFragment;
    }

    public Knowledge.KnowledgeType getType() {
        return this.type;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Fills swipeTarget and mRefreshLayout, which every following line needs.
        ButterKnife.bind(this, mRootView);
        mData = new ArrayList<>();
        swipeTarget.setHasFixedSize(true);//改变内容不会影响RecyclerView宽高;
        layoutManager = new LinearLayoutManager(getContext());
        swipeTarget.setLayoutManager(layoutManager);
        //分割线
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        //设置刷新监听
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        Knowledge.QueryParm queryParm = new Knowledge.QueryParm();
        // The query always uses type "8" and empty strings for the other three parameters,
        // independent of the type field.
        queryParm.setType("8");
        queryParm.setByHits("");
        queryParm.setByRecognition("");
        queryParm.setPageSize("");

        // The answer comes back through refreshKnowledgeList, or refreshFail on error.
        getMvpPresenter().queryKnowledgeList(queryParm);
    }

    @Override
    public void onRefresh() {
        // The spinner is closed right after queryKnowledgeList returns, and hideProgress closes it
        // as well.
        initData();
        refreshComplete();

    }

    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshFail() {
        // Leaves the current list on screen and only shows the message.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }


    @Override
    public synchronized void showProgress() {
        // Guards against calls before binding; skips the base progress while mRefreshLayout.isRefreshing() is
        // true.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            return;
        }
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Progress ending also stops the refresh spinner.
        refreshComplete();
    }

    @Override
    public void refreshKnowledgeList(List<Knowledge.QueryResult> listResults) {

        // Null or empty results leave the previous items, adapter and listeners in place.
        if (listResults != null && listResults.size() > 0) {
            // Each result replaces the list rather than extending it.
            mData.clear();

            for (int i = 0; i < listResults.size(); i++) {
                Knowledge.QueryResult result = listResults.get(i);

                String type = result.getForm();
                if (!TextUtils.isEmpty(type)) {

                    // "0" maps to item type 1 and "1" to item type 2; "2", unknown and empty forms
                    // are skipped. For forms "1", "1", "2" the list holds two items, both of type
                    // 2.
                    switch (type) {
                        case "0":
                            mData.add(new KnowledgeMultipleItem(1, result));
                            break;
                        case "1":
                            mData.add(new KnowledgeMultipleItem(2, result));
                            break;
                        case "2":
                            break;

                    }

                }

            }
            // A fresh adapter over the same mData list on every result.
            knowledgeMultyAdapter = new KnowledgeAdapter(mData, getActivity());
            // True when every result was skipped by the switch.
            if (mData.size() <= 0) {
                // noDataView may still belong to the previous adapter's layout, and a view with a
                // parent cannot be added again, so it is removed first.
                if (noDataView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) noDataView.getParent()).removeView(noDataView);
                }
                knowledgeMultyAdapter.setEmptyView(noDataView);
            }
            swipeTarget.setAdapter(knowledgeMultyAdapter);


            // position maps straight into mData; the item's knowledgeFlow completes the portal
            // page address passed to KnowledgeDetailActivity.
            knowledgeMultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String url = "https://dm.hospital.example:8085/diabetes/portal/cms.html?knowledgeFlow="
                            + mData.get(position).getData().getKnowledgeFlow();
                    KnowledgeDetailActivity.start(getActivity(), url);
                }

            });

            // Dropping the previous listener keeps one active listener no matter how many
            // refreshes happen.
            if (scrollListener != null) {
                swipeTarget.removeOnScrollListener(scrollListener);
            }
            // Assigning inside the call records the new listener for the next removal.
            swipeTarget.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                int firstVisiblePosition, lastVisiblePosition;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    // Nothing happens unless a video is playing, which a non-negative play
                    // position shows.
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        int position = GSYVideoManager.instance().getPlayPosition();
                        // Only the player tagged "RecyclerViewList" belongs to these rows.
                        if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")) {
                            // With rows 0 to 4 on screen, a video at position 6 is outside the
                            // range and is stopped; one at 2 is left alone.
                            if (position < firstVisiblePosition || position > lastVisiblePosition) {
                                // Full-screen playback is never released here.
                                if (!GSYVideoManager.isFullState(getActivity())) {
                                    //释放掉视频
                                    GSYVideoManager.releaseAllVideos();
                                    // Rebinds the rows so none keeps the released player's view.
                                    knowledgeMultyAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            });

        }

    }

}
