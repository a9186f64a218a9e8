/*
 * Shows the current user's sports history in a list managed by BaseRefreshListFragment. This class
 * supplies the base with an adapter using view_item_sport rows, a vertical layout manager and no
 * item listener. initData reads the user's identity and asks SportsHisPresenter for the history.
 * updateSportsHis then passes the returned list to setAdapterData.
 */
package com.health.diabetes.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseRefreshListFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.SportsHisPresenter;
import com.health.diabetes.baseframework.view.MeasureViews.SportsHisView;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.ui.adapter.MeasureSportsHistoryAdapter;

@CreatePresenter(SportsHisPresenter.class)
public class SportsHisFragment extends BaseRefreshListFragment<SportsHisView, SportsHisPresenter> implements SportsHisView {
    @Override
    protected void bindView(Bundle bundle) {
        // The base class's bindView runs before Butter Knife binds this fragment's own fields to
        // mRootView.
        super.bindView(bundle);
        ButterKnife.bind(this, this.mRootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        return new MeasureSportsHistoryAdapter(R.layout.view_item_sport);
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initData() {
        // The identity is read under the "iden" key and falls back to "" when none is stored, so
        // the presenter may receive an empty identity. The four remaining arguments are passed as
        // empty strings.
        String string = this.mUserInfo.getString("iden", "");
        (getMvpPresenter()).loadSportsHis(string, "", "", "", "");
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener setItemListener() {
        // Returning null means taps on history rows trigger no action.
        return null;
    }

    @Override
    public void updateDataFail() {
    }

    @Override
    public void updateSportsHis(Measure.SportsHis sportsHis) {
        setAdapterData(sportsHis.getList());
    }
}
