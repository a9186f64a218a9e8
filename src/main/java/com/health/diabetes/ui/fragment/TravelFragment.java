/*
 * Shows knowledge articles of query type "6" as a pull-to-refresh list, opens an article's detail
 * page on tap, and stops inline video when the playing row scrolls away. initData sends the query
 * through KnowledgePresenter2. Its refreshKnowledgeList callback turns the results into typed
 * KnowledgeMultipleItem rows, builds a new KnowledgeAdapter and swaps in a fresh scroll listener.
 * bindView must run first, since it creates mData and the empty-state view that the callback uses.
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
public class TravelFragment extends BaseMvpFragment<HomeViews.KnowledgeListView, KnowledgePresenter2> implements OnRefreshListener, HomeViews.KnowledgeListView {
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private LinearLayoutManager layoutManager;
    private List<KnowledgeMultipleItem> mData;
    private KnowledgeAdapter knowledgeMultyAdapter;
    private View noDataView;
    private RecyclerView.OnScrollListener videoScrollListener;
    /**
     * Set only by newInstance and returned by getType; it does not affect the query.
     */
    Knowledge.KnowledgeType type;

    /**
     * 创建实例
     */
    public static TravelFragment newInstance(Knowledge.KnowledgeType type) {
        TravelFragment fragment = new TravelFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    @Override
    protected void bindView(Bundle view) {
        ButterKnife.bind(this, mRootView);
        mData = new ArrayList<>();

        swipeTarget.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        // Inflated once without a parent and reused as the adapter's empty view on every refresh
        // that yields no rows.
        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public synchronized void showProgress() {
        // Skips the base progress display while the pull-to-refresh spinner is already up.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            return;
        }
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshComplete();
    }

    @Override
    protected void initData() {
        Knowledge.QueryParm queryParm = new Knowledge.QueryParm();
        // Type "6" selects this list; the sorting and page size filters are sent empty.
        queryParm.setType("6");
        queryParm.setByHits("");  //按点击量排序
        queryParm.setByRecognition("");    //按推荐程度排序
        queryParm.setPageSize("");  //每页条数

        getMvpPresenter().queryKnowledgeList(queryParm);
    }


    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void refreshKnowledgeList(List<Knowledge.QueryResult> list) {
        // A null or empty result leaves the previous list and listeners in place.
        if (list != null && list.size() > 0) {
            mData.clear();
            for (int i = 0; i < list.size(); i++) {
                Knowledge.QueryResult result = list.get(i);
                String form = result.getForm();
                if (!TextUtils.isEmpty(form)) {
                    // Form "0" becomes item type 1 and "1" becomes item type 2; "2", other values
                    // and empty forms are dropped. So forms "0", "2", "1" give two rows.
                    switch (form) {
                        case "0":
                            mData.add(new KnowledgeMultipleItem(1, result));
                            break;
                        case "1":
                            mData.add(new KnowledgeMultipleItem(2, result));
                            break;
                        case "2":
                            break;
                        default:
                            break;
                    }
                }
            }

            // A new adapter is built on each refresh, so the click listener below is attached
            // again every time.
            knowledgeMultyAdapter = new KnowledgeAdapter(mData, getActivity());
            if (mData.size() <= 0) {
                // An Android view may have only one parent, so the empty view is detached from the
                // previous adapter before being handed to the new one.
                if (noDataView.getParent() != null) {
                    ((ViewGroup) noDataView.getParent()).removeView(noDataView);
                }
                knowledgeMultyAdapter.setEmptyView(noDataView);
            }
            swipeTarget.setAdapter(knowledgeMultyAdapter);

            knowledgeMultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Builds the detail address from the tapped row's knowledgeFlow; position
                    // indexes mData, the list the adapter was built from.
                    String path = "https://diabetes.example:8085/diabetes/hospital/cms.html?knowledgeFlow=" + mData.get(position).getData().getKnowledgeFlow();
                    //跳转到知识详情
                    KnowledgeDetailActivity.start(getActivity(), path);
                }
            });

            /**
             * 视频播放处理
             */
            if (videoScrollListener != null) {
                // The old listener refers to the previous adapter, so it is removed before the new
                // one is added, leaving only one running.
                swipeTarget.removeOnScrollListener(videoScrollListener);
            }
            videoScrollListener = new RecyclerView.OnScrollListener() {
                int firstPosition;
                int lastPosition;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                // 正在播放的条目滑出可见范围时释放播放
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // A video counts as playing in this list when GSYVideoManager's play position
                    // is 0 or more and its tag is "RecyclerViewList". With position 3 playing and
                    // rows 5 to 9 visible, the video is released.
                    firstPosition = layoutManager.findFirstVisibleItemPosition();
                    lastPosition = layoutManager.findLastVisibleItemPosition();

                    //大于等于0说明有播放
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")
                                && (position < firstPosition || position > lastPosition)) {
                            //是否全屏
                            if (!GSYVideoManager.isFullState(getActivity())) {
                                // Playback keeps running in full screen; otherwise all videos are
                                // released and the rows are rebound so their players reset.
                                GSYVideoManager.releaseAllVideos();
                                knowledgeMultyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            };
            swipeTarget.addOnScrollListener(videoScrollListener);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped as soon as the query is sent; hideProgress also stops it.
        initData();
        refreshComplete();
    }

    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    public Knowledge.KnowledgeType getType() {
        return type;
    }
}
