/*
 * Lists knowledge articles of type "1" in a pull-to-refresh list. initData sends a query to
 * KnowledgePresenter2, which answers through refreshKnowledgeList or refreshFail.
 * refreshKnowledgeList rebuilds mData from the results, creates a new KnowledgeAdapter, opens
 * KnowledgeDetailActivity on an item click, and replaces the scroll listener that releases a video
 * once it scrolls out of view. showProgress and hideProgress keep the base progress indicator and
 * the refresh spinner from overlapping.
 */
package com.health.diabetes.ui.fragment;

import android.os.Bundle;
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

/**
 * A simple {@link Fragment} subclass.
 * 基础科普
 */
@CreatePresenter(KnowledgePresenter2.class)
public class BasicMessageFragment extends BaseMvpFragment<HomeViews.KnowledgeListView, KnowledgePresenter2> implements OnRefreshListener, HomeViews.KnowledgeListView {


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;

    private KnowledgeAdapter knowledgeMultyAdapter;
    private List<KnowledgeMultipleItem> mData;
    /**
     * Set only by newInstance and returned by getType; the query in initData does not read it.
     */
    Knowledge.KnowledgeType type;
    /**
     * Inflated once and reused as the empty view of each new adapter.
     */
    private View noDataView;

    private LinearLayoutManager layoutManager;

    /**
     * Kept so that each refresh removes the previous listener before adding its own, instead of
     * stacking one per load.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
        mData = new ArrayList<>();
        swipeTarget.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    /**
     * Starts a reload and clears the spinner at once. hideProgress clears it again when the base
     * progress ends.
     */
    @Override
    public void onRefresh() {
        initData();
        refreshComplete();
    }

    @Override
    protected void initData() {
        Knowledge.QueryParm queryParm = new Knowledge.QueryParm();
        // Only the type is set; the other filters go out as empty strings.
        queryParm.setType("1");
        queryParm.setByHits("");
        queryParm.setByRecognition("");
        queryParm.setPageSize("");

        getMvpPresenter().queryKnowledgeList(queryParm);
    }

    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    public static BasicMessageFragment newInstance(Knowledge.KnowledgeType type) {
        BasicMessageFragment basicMessageFragment = new BasicMessageFragment();
        basicMessageFragment.type = type;
        return basicMessageFragment;
    }

    public Knowledge.KnowledgeType getType() {
        return type;
    }

    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void refreshKnowledgeList(List<Knowledge.QueryResult> datas) {

        // A null or empty result leaves the previous list, adapter and listeners untouched.
        if (datas != null && datas.size() > 0) {
            mData.clear();
            for (int i = 0; i < datas.size(); i++) {

                Knowledge.QueryResult queryResult = datas.get(i);
                String form = queryResult.getForm();//0静态1动态2视频

                if (TextUtils.isEmpty(form)) {
                    continue;
                }

                // Only forms "0" and "1" are kept, as item types 1 and 2. Form "2" and any other
                // value are dropped, since the switch has no default. For example, forms "0", "2",
                // "1" give two items typed 1 and 2.
                switch (form) {
                    case "0":
                        //静态
                        mData.add(new KnowledgeMultipleItem(1, queryResult));
                        break;
                    case "1":
                        //动态
                        mData.add(new KnowledgeMultipleItem(2, queryResult));
                        break;
                    case "2":
                        //视频
                        break;
                }

            }
            knowledgeMultyAdapter = new KnowledgeAdapter(mData, getActivity());
            // The empty view is attached only when every result was filtered out. It is first
            // detached from any earlier parent, because a view can have only one parent.
            if (mData.size() <= 0) {
                if (noDataView.getParent() != null)
                    ((ViewGroup) noDataView.getParent()).removeView(noDataView);
                knowledgeMultyAdapter.setEmptyView(noDataView);
            }
            swipeTarget.setAdapter(knowledgeMultyAdapter);
            knowledgeMultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes mData, the same list the adapter was built from.
                    String url = "https://dm.hospital.example:8085/diabetes/portal/cms.html?knowledgeFlow=" +
                            mData.get(position).getData().getKnowledgeFlow();
                    KnowledgeDetailActivity.start(getActivity(), url);
                }
            });
            if (scrollListener != null)
                swipeTarget.removeOnScrollListener(scrollListener);
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                int firstVisible;
                int lastVisible;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Visible range taken from the shared layoutManager.
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                    lastVisible = layoutManager.findLastVisibleItemPosition();

                    // A non-negative play position means a video is active. It is released only
                    // when its tag is "RecyclerViewList", it lies outside the visible range, and
                    // it is not full screen. For example, visible items 3 to 8 with video 10
                    // playing leads to a release. notifyDataSetChanged then rebinds the items.
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")
                                && (position < firstVisible || position > lastVisible)) {
                            //当前播放视频不可视，并且未全屏
                            if (!GSYVideoManager.isFullState(getActivity())) {
                                GSYVideoManager.releaseAllVideos();
                                knowledgeMultyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            };
            swipeTarget.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public synchronized void showProgress() {
        // Skips the base progress while mRefreshLayout.isRefreshing() is true. Before binding, mRefreshLayout
        // is null and the base progress is shown.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
            return;
        super.showProgress();
    }

    /**
     * Ending the base progress also stops the pull-to-refresh spinner.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshComplete();
    }
}
