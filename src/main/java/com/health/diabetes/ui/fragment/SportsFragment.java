/*
 * Shows a pull-to-refresh list of knowledge entries from KnowledgePresenter2 and opens a detail
 * page when an entry is tapped. bindView sets up the RecyclerView, its layout manager, the divider
 * and a reusable empty view. initData sends a query for type "2", and results come back through
 * the KnowledgeListView callbacks refreshKnowledgeList and refreshFail. Each successful result
 * rebuilds mData, installs a new adapter and swaps in a new scroll listener. That listener
 * releases a list video once its row leaves the screen.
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
import com.health.diabetes.baseframework.view.HomeViews.KnowledgeListView;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.KnowledgeMultipleItem;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.adapter.KnowledgeAdapter;
import com.health.diabetes.util.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(KnowledgePresenter2.class)
public class SportsFragment extends BaseMvpFragment<KnowledgeListView, KnowledgePresenter2> implements OnRefreshListener, KnowledgeListView {
    /**
     * A new adapter is created on every refreshKnowledgeList. The item-click and scroll listeners
     * read this field, so they always use the latest one.
     */
    private KnowledgeAdapter knowledgeMultyAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter as its data list. Item clicks index into it by adapter position, so
     * it must hold exactly the items the adapter shows.
     */
    private List<KnowledgeMultipleItem> mData;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mRefreshLayout;
    /**
     * Inflated once with no parent and reused as the empty view on each refresh.
     */
    private View noDataView;
    /**
     * Kept so the previous listener can be removed before a new one is added, which leaves only
     * one scroll listener on the list.
     */
    private RecyclerView.OnScrollListener scrollListener;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Set by newInstance and returned by getType.
     */
    Knowledge.KnowledgeType type;

    public static SportsFragment newInstance(Knowledge.KnowledgeType knowledgeType) {
        SportsFragment sportsFragment = new SportsFragment();
        sportsFragment.type = knowledgeType;
        return sportsFragment;
    }

    @Override
    protected void bindView(Bundle bundle) {
        ButterKnife.bind(this, this.mRootView);
        this.mData = new ArrayList<>();
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // remeasuring.
        this.swipeTarget.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getContext());
        this.swipeTarget.setLayoutManager(this.layoutManager);
        // 1 is DividerItemDecoration.VERTICAL, which matches the vertical LinearLayoutManager set
        // just above.
        this.swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        this.noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        // A pull-down gesture on the layout calls onRefresh on this fragment.
        this.mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    public Knowledge.KnowledgeType getType() {
        return this.type;
    }

    @Override
    public void hideProgress() {
        // Besides the base behaviour, stopping progress also ends the swipe spinner, so a refresh
        // stops spinning when a request finishes.
        super.hideProgress();
        refreshComplete();
    }

    @Override
    protected void initData() {
        Knowledge.QueryParm queryParm = new Knowledge.QueryParm();
        // The type is fixed at "2", and the other three filters are sent as empty strings.
        queryParm.setType("2");
        queryParm.setByHits("");
        queryParm.setByRecognition("");
        queryParm.setPageSize("");
        getMvpPresenter().queryKnowledgeList(queryParm);
    }

    @Override
    public void onRefresh() {
        // The reload is only started here, and the spinner is cleared at once. The list itself
        // changes later, when refreshKnowledgeList is called.
        initData();
        refreshComplete();
    }

    public void refreshComplete() {
        this.mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void refreshKnowledgeList(List<Knowledge.QueryResult> list) {
        // A null or empty result returns before mData is cleared, so the list on screen keeps its
        // previous contents.
        if (list == null || list.size() <= 0) {
            return;
        }
        this.mData.clear();
        for (int i = 0; i < list.size(); i++) {
            Knowledge.QueryResult queryResult = list.get(i);
            String form = queryResult.getForm();
            // TextUtils.isEmpty is true for both null and "", so entries without a form are
            // dropped.
            if (!TextUtils.isEmpty(form)) {
                // forms "0" and "1" become item types 1 and 2; any other form is skipped
                char kind = 65535;
                // A switch on strings written out by hand: the hash picks a candidate and equals
                // confirms it. Example: form "1" has hashCode 49, so it passes the first test,
                // matches the else-if, and kind becomes 1, which adds an item of type 2. 65535 is
                // the largest char and matches no branch below.
                int hashCode = form.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 49) {
                        if (hashCode == 50 && form.equals("2")) {
                            kind = 2;
                        }
                    } else if (form.equals("1")) {
                        kind = 1;
                    }
                } else if (form.equals("0")) {
                    kind = 0;
                }
                if (kind == 0) {
                    this.mData.add(new KnowledgeMultipleItem(1, queryResult));
                } else if (kind == 1) {
                    this.mData.add(new KnowledgeMultipleItem(2, queryResult));
                }
            }
        }
        // The adapter is rebuilt around mData on each call, not refreshed in place.
        this.knowledgeMultyAdapter = new KnowledgeAdapter(this.mData, getActivity());
        // The empty view is set only when no entry survived filtering. A view may have only one
        // parent, so it is detached from the previous list first; adding a view that already has a
        // parent throws IllegalStateException.
        if (this.mData.size() <= 0) {
            if (this.noDataView.getParent() != null) {
                ((ViewGroup) this.noDataView.getParent()).removeView(this.noDataView);
            }
            this.knowledgeMultyAdapter.setEmptyView(this.noDataView);
        }
        this.swipeTarget.setAdapter(this.knowledgeMultyAdapter);
        this.knowledgeMultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes mData, so the knowledgeFlow of the tapped entry is appended as
                // the query value of the detail URL.
                String str = "https://knowledge.example:8085/diabetes/portal/cms.html?knowledgeFlow=" + SportsFragment.this.mData.get(position).getData().getKnowledgeFlow();
                KnowledgeDetailActivity.start(SportsFragment.this.getActivity(), str);
            }
        });
        // Without this removal, each refresh would stack another listener on the same
        // RecyclerView.
        if (this.scrollListener != null) {
            this.swipeTarget.removeOnScrollListener(this.scrollListener);
        }
        this.scrollListener = new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is read again on every scroll step, so the check below uses
                // the rows currently on screen.
                this.firstVisibleItem = SportsFragment.this.layoutManager.findFirstVisibleItemPosition();
                this.lastVisibleItem = SportsFragment.this.layoutManager.findLastVisibleItemPosition();
                // release a list video that scrolled out of sight, unless it is shown full screen
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewList")) {
                        int firstVisible = this.firstVisibleItem;
                        if (playPosition < firstVisible || playPosition > this.lastVisibleItem) {
                            if (GSYVideoManager.isFullState(SportsFragment.this.getActivity())) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            SportsFragment.this.knowledgeMultyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        this.swipeTarget.addOnScrollListener(this.scrollListener);
    }

    @Override
    public synchronized void showProgress() {
        // Shows the base progress unless the refresh layout is bound and its isRefreshing() check is true.
        // Before binding, progress is always shown.
        if (this.mRefreshLayout == null || !this.mRefreshLayout.isRefreshing()) {
            super.showProgress();
        }
    }
}
