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

/**
 * 药物 knowledge tab (query type "5"), built like its eight sibling category fragments.
 */
@CreatePresenter(KnowledgePresenter2.class)
public class MedicineFragment extends BaseMvpFragment<HomeViews.KnowledgeListView, KnowledgePresenter2> implements OnRefreshListener, HomeViews.KnowledgeListView {
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private LinearLayoutManager layoutManager;
    private List<KnowledgeMultipleItem> mData;
    private KnowledgeAdapter knowledgeMultyAdapter;
    private View noDataView;
    private RecyclerView.OnScrollListener scrollListener;
    Knowledge.KnowledgeType type;

    public static MedicineFragment newInstance(Knowledge.KnowledgeType type) {
        MedicineFragment fragment = new MedicineFragment();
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
        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public synchronized void showProgress() {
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
        queryParm.setType("5");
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
        if (list != null && list.size() > 0) {
            mData.clear();
            for (int i = 0; i < list.size(); i++) {
                Knowledge.QueryResult result = list.get(i);
                String form = result.getForm();
                if (!TextUtils.isEmpty(form)) {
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

            knowledgeMultyAdapter = new KnowledgeAdapter(mData, getActivity());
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
                    String path = "https://diabetes.example:8085/diabetes/hospital/cms.html?knowledgeFlow=" + mData.get(position).getData().getKnowledgeFlow();
                    KnowledgeDetailActivity.start(getActivity(), path);
                }
            });

            if (scrollListener != null) {
                swipeTarget.removeOnScrollListener(scrollListener);
            }
            scrollListener = new RecyclerView.OnScrollListener() {
                int firstPosition;
                int lastPosition;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    firstPosition = layoutManager.findFirstVisibleItemPosition();
                    lastPosition = layoutManager.findLastVisibleItemPosition();

                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        int position = GSYVideoManager.instance().getPlayPosition();
                        if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")
                                && (position < firstPosition || position > lastPosition)) {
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
    public void onRefresh() {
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
