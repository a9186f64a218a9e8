/*
 * Weight history list for a measure screen. initData asks the presenter for the history of the
 * user's iden, and updateWeightHis passes the returned list to setAdapterData of the base refresh
 * list. The adapter comes from getListAdapter and the rows use a linear layout. Loading more does
 * nothing here.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseRefreshListFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.WeightHisPresenter;
import com.health.diabetes.baseframework.view.MeasureViews.WeightHisView;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.ui.adapter.WeightHistoryAdapter;
import com.health.diabetes.util.ToastUtil;

/**
 * Weight history tab of MeasureHisActivity, built like BldSugarHisFragment.
 */
@CreatePresenter(WeightHisPresenter.class)
public class WeightHisFragment extends BaseRefreshListFragment<WeightHisView, WeightHisPresenter> implements WeightHisView {

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Left empty: the list is filled from the request made in initData.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener setItemListener() {
        return null;
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        return new WeightHistoryAdapter(R.layout.view_item_weight);
    }

    @Override
    protected void initData() {
        // The iden is read from mUserInfo and is empty when it was never stored; the four
        // remaining arguments are passed as empty strings.
        String iden = mUserInfo.getString("iden", "");
        getMvpPresenter().loadWeightHis(iden, "", "", "", "");
    }

    @Override
    public void updateWeightHis(Measure.WeightHis his) {
        // A null result leaves the current list as it is.
        if (his == null)
            return;
        setAdapterData(his.getList());
    }

    @Override
    public void updateDataFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }
}
