/*
 * Shows one category of knowledge articles as a pull-to-refresh list. bindView sets up the
 * RecyclerView, a reusable no-data view and the refresh listener, and initData asks the presenter
 * for articles. The presenter answers through refreshKnowledgeList, showProgress, hideProgress and
 * refreshFail. Each non-empty answer rebuilds mData and a fresh adapter, then adds item clicks
 * that open a detail page and a scroll listener that releases a playing video once its row leaves
 * the screen. layoutManager, mData and noDataView are created in bindView and read by those
 * callbacks, so binding must happen first.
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
public class MentalityFragment extends BaseMvpFragment<HomeViews.KnowledgeListView, KnowledgePresenter2> implements OnRefreshListener, HomeViews.KnowledgeListView {

    /**
     * Set by newInstance and read back through getType for the tab title; initData does not use it
     * when building its query.
     */
    Knowledge.KnowledgeType type;

    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Kept so the scroll listener can ask for the first and last visible positions.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Inflated once and reused as the adapter's empty view on every refresh.
     */
    private View noDataView;
    /**
     * Shared by the adapter and the click listener, which indexes it by adapter position, so it
     * must match what the adapter shows.
     */
    private List<KnowledgeMultipleItem> mData;
    private KnowledgeAdapter knowledgeMultyAdapter;
    /**
     * Remembers the listener now attached so the next result can remove it before adding another.
     */
    private RecyclerView.OnScrollListener videoScrollListener;


    public static MentalityFragment newInstance(Knowledge.KnowledgeType type) {
        MentalityFragment mentalityFragment = new MentalityFragment();
        mentalityFragment.type = type;
        return mentalityFragment;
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
        // Must run first: swipeTarget and mRefreshLayout stay null until ButterKnife fills them
        // from mRootView.
        ButterKnife.bind(this, mRootView);
        mData = new ArrayList<>();
        swipeTarget.setHasFixedSize(true);//改变内容不会影响RecyclerView宽高;
        layoutManager = new LinearLayoutManager(getContext());
        swipeTarget.setLayoutManager(layoutManager);
        //分割线
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Inflated without a parent; it only joins a layout when the adapter takes it as the empty
        // view.
        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        //设置刷新监听
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The request always carries type "4" and empty strings for the other three parameters,
        // whatever category newInstance received.
        Knowledge.QueryParm queryParm = new Knowledge.QueryParm();
        queryParm.setType("4");
        queryParm.setByHits("");
        queryParm.setByRecognition("");
        queryParm.setPageSize("");

        // Results come back through refreshKnowledgeList and failures through refreshFail.
        getMvpPresenter().queryKnowledgeList(queryParm);
    }

    @Override
    public void onRefresh() {
        // refreshComplete runs as soon as queryKnowledgeList returns, so the spinner is stopped
        // here and also in hideProgress.
        initData();
        refreshComplete();

    }

    public void refreshComplete() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshFail() {
        // Only shows a message; the list keeps whatever it displayed before.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }


    @Override
    public synchronized void showProgress() {
        // The null check covers calls made before the views are bound; when mRefreshLayout.isRefreshing() is
        // true, the base progress is not shown.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            return;
        }
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        // Also ends the pull-to-refresh spinner, so a user refresh closes whichever of the two
        // paths finishes it.
        super.hideProgress();
        refreshComplete();
    }

    @Override
    public void refreshKnowledgeList(List<Knowledge.QueryResult> listResults) {

        // A null or empty result changes nothing: mData, the adapter and both listeners stay as
        // they were.
        if (listResults != null && listResults.size() > 0) {
                // Clearing first makes each result replace the list instead of adding to it.
                mData.clear();

                for (int i = 0; i < listResults.size(); i++) {
                    Knowledge.QueryResult result = listResults.get(i);

                    String type = result.getForm();
                    if (!TextUtils.isEmpty(type)) {

                        // Form "0" becomes item type 1 and "1" becomes item type 2; "2", any other
                        // value and an empty form add nothing. With forms "0", "2", "1", "" mData
                        // ends with two items, of types 1 and 2.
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
            // A new adapter is built on every non-empty result, wrapping the same mData list.
            knowledgeMultyAdapter = new KnowledgeAdapter(mData, getActivity());
            // Reached when the switch dropped every result, even though the server list itself was
            // non-empty.
            if (mData.size() <= 0) {
                // A view can have only one parent, and noDataView may still sit in the previous
                // adapter's layout; detaching it lets setEmptyView add it again without an
                // IllegalStateException.
                if (noDataView.getParent() != null) {
                    ((ViewGroup) noDataView.getParent()).removeView(noDataView);
                }
                knowledgeMultyAdapter.setEmptyView(noDataView);
            }
            swipeTarget.setAdapter(knowledgeMultyAdapter);


                // position indexes mData directly; the item's knowledgeFlow is appended to the
                // portal page address, which KnowledgeDetailActivity then opens.
                knowledgeMultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String url = "https://dm.hospital.example:8085/diabetes/portal/cms.html?knowledgeFlow="
                                + mData.get(position).getData().getKnowledgeFlow();
                        KnowledgeDetailActivity.start(getActivity(), url);
                    }

                });

                // Without this, every refresh would stack another listener, and each one would act
                // on every scroll.
                if (videoScrollListener != null) {
                    swipeTarget.removeOnScrollListener(videoScrollListener);
                }
                // The two fields cache the visible range from the latest scroll event.
                videoScrollListener = new RecyclerView.OnScrollListener() {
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

                        // A negative play position means no video is playing, so nothing below
                        // runs.
                        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                            int position = GSYVideoManager.instance().getPlayPosition();
                            // Only players tagged "RecyclerViewList" are treated as rows of this
                            // list.
                            if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")) {
                                // With rows 3 to 7 visible, a video playing at position 1 or 9 is
                                // released, while one at 5 keeps playing.
                                if (position < firstVisiblePosition || position > lastVisiblePosition) {
                                    // A video in full screen keeps playing even when its row has
                                    // scrolled away.
                                    if (!GSYVideoManager.isFullState(getActivity())) {
                                        //释放掉视频
                                        GSYVideoManager.releaseAllVideos();
                                        // Redraws the rows so no item still shows the released
                                        // player.
                                        knowledgeMultyAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                };
                swipeTarget.addOnScrollListener(videoScrollListener);

        }

    }
}
