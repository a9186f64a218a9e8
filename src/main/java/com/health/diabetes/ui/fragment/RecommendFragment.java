/*
 * Shows a pull-to-refresh list of knowledge items fetched through KnowledgePresenter2, turning
 * each result into a typed row for KnowledgeAdapter. bindView sets up the RecyclerView and refresh
 * layout first. initData then asks the presenter for the list, and the presenter answers through
 * refreshKnowledgeList or refreshFail while driving showProgress and hideProgress. Each non-empty
 * answer rebuilds mData, the adapter, the click handler and the scroll listener. The scroll
 * listener releases a list video once its row scrolls off screen.
 */
package com.health.diabetes.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
public class RecommendFragment extends BaseMvpFragment<HomeViews.KnowledgeListView, KnowledgePresenter2> implements OnRefreshListener, HomeViews.KnowledgeListView {


    private View noDataView;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;

    private LinearLayoutManager layoutManager;
    private KnowledgeAdapter knowledgeMultyAdapter;
    private RecyclerView.OnScrollListener scrollListener;

    private List<KnowledgeMultipleItem> mData;

    Knowledge.KnowledgeType type;

    /**
     * The type is kept only on the new instance's field, and getType returns it.
     */
    public static RecommendFragment newInstance(Knowledge.KnowledgeType type) {
        RecommendFragment fragment = new RecommendFragment();
        fragment.type = type;

        return fragment;
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {
        // 1.绑定ButterKnife
        ButterKnife.bind(this, mRootView);

        // 2.设置参数
        this.mData = new ArrayList<>();

        swipeTarget.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Inflated once with no parent and reused as the adapter's empty view on every later
        // refresh.
        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    public Knowledge.KnowledgeType getType() {
        return type;
    }

    @Override
    public void hideProgress() {
        // Ends both the base progress indicator and the swipe spinner when the presenter finishes.
        super.hideProgress();

        refreshComplete();
    }

    @Override
    protected void initData() {
        // Type, byHits and pageSize are sent as empty strings and byRecognition as "1". The
        // presenter replies through refreshKnowledgeList or refreshFail.
        Knowledge.QueryParm parm = new Knowledge.QueryParm();
        parm.setType("");
        parm.setByHits("");
        parm.setByRecognition("1");
        parm.setPageSize("");
        getMvpPresenter().queryKnowledgeList(parm);
    }

    @Override
    public void onRefresh() {
        // Re-runs the same query, then stops the spinner at once. hideProgress stops it again when
        // the presenter finishes.
        initData();

        refreshComplete();
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshFail() {
        // Only a toast is shown, so the rows from the last successful load stay in place.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void refreshKnowledgeList(List<Knowledge.QueryResult> resultList) {
        Log.i("okgo List", String.valueOf(resultList));


        // A null or empty list leaves mData, the adapter and both listeners as they were, so the
        // previous rows stay on screen.
        if (resultList != null && resultList.size() > 0) {

            // mData is cleared and refilled in place. The click handler reads it by position, so
            // its order must match the adapter's rows.
            mData.clear();
            for (int i = 0; i < resultList.size(); i++) {
                Knowledge.QueryResult result = resultList.get(i);
                String form = result.getForm();
                if (!TextUtils.isEmpty(form)) {
                    // Form "0" becomes item type 1 and form "1" becomes item type 2. Form "2", any
                    // other value, and an empty or null form add no row, so mData can end up
                    // shorter than resultList.
                    switch (form) {

                        case "0":
                            this.mData.add(new KnowledgeMultipleItem(1, result));
                            break;

                        case "1":
                            this.mData.add(new KnowledgeMultipleItem(2, result));
                            break;

                        case "2":
                            break;

                        default:
                            break;
                    }
                }
            }

            knowledgeMultyAdapter = new KnowledgeAdapter(mData, getActivity());

            // When every result is filtered out, for example when all have form "2", noDataView is
            // first detached from any earlier parent, because a view can have only one parent, and
            // is then shown as the empty view.
            if (mData.size() <= 0) {
                if (noDataView.getParent() != null) {
                    ((ViewGroup) noDataView.getParent()).removeView(noDataView);
                }
                knowledgeMultyAdapter.setEmptyView(noDataView);
            }

            swipeTarget.setAdapter(knowledgeMultyAdapter);

            knowledgeMultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The detail address is built from the clicked item's knowledgeFlow, looked up
                    // in mData by the same position.
                    String htmlUrl = "https://dm.hospital.example:8085/diabetes/portal/cms.html?knowledgeFlow=" + mData.get(position).getData().getKnowledgeFlow();

                    KnowledgeDetailActivity.start(getActivity(), htmlUrl);

                }
            });

            // The old listener is removed before the new one is added, so repeated refreshes keep
            // only one listener attached.
            if (scrollListener != null) {
                swipeTarget.removeOnScrollListener(scrollListener);
            }
            scrollListener = new RecyclerView.OnScrollListener() {
                int lastVisiblePosition, firstVisiblePosition;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();//获取可见的最后一个view

                    // A play position of 0 or more means a video is playing, and only playback
                    // tagged "RecyclerViewList" is checked. Example: with rows 3 to 7 visible and
                    // playback at 9, the position is out of range, so playback is released unless
                    // in full screen.
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //不小于0说明有播放
                        int position = GSYVideoManager.instance().getPlayPosition();
                        if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")) {
                            //当前播放的位置
                            if ((position < firstVisiblePosition || position > lastVisiblePosition)) {
                                // In full screen, playback continues even when its row is off
                                // screen.
                                if (GSYVideoManager.isFullState(getActivity())) {
                                } else {
                                    //播放项滑出可见范围且非全屏时释放播放
                                    GSYVideoManager.releaseAllVideos();
                                    // Rebinds every row after all videos are released.
                                    knowledgeMultyAdapter.notifyDataSetChanged();
                                }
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
        // While the swipe spinner is already showing, the base progress indicator is skipped so
        // that two indicators don't appear together.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            return;
        }

        super.showProgress();
    }
}
