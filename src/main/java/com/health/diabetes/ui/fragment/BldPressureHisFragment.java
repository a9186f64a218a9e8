/*
 * Lists the user's blood pressure history in a refreshable list, relying on
 * BaseRefreshListFragment for the list mechanics. The base class obtains its layout manager and
 * adapter from getListLayoutManager and getListAdapter. initData asks BldPressureHisPresenter for
 * the records, which answers through updateBldPressureHis or updateDataFail. Loading more and row
 * clicks do nothing.
 */
package com.health.diabetes.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseRefreshListFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.BldPressureHisPresenter;
import com.health.diabetes.baseframework.view.MeasureViews.BldPressureHisView;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.ui.adapter.BloodPressureHistoryAdapter;
import com.health.diabetes.util.ToastUtil;

@CreatePresenter(BldPressureHisPresenter.class)
public class BldPressureHisFragment extends BaseRefreshListFragment<BldPressureHisView, BldPressureHisPresenter> implements BldPressureHisView {

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The base class's bindView runs before this fragment's own fields are bound.
        super.bindView(savedInstanceState);
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener setItemListener() {
        // Returning null leaves rows without a click handler.
        return null;
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getListAdapter() {
        return new BloodPressureHistoryAdapter(R.layout.view_item_bld_pressure);
    }

    @Override
    protected void initData() {
        // The user id is the stored "iden" value, or empty if none is stored; the four remaining
        // filters are sent empty.
        String iden = mUserInfo.getString("iden", "");
        getMvpPresenter().loadBldPressureHis(iden, "", "", "", "");
    }

    @Override
    public void updateBldPressureHis(Measure.BldPressureHis his) {
        // A null reply is ignored, and the list keeps its current rows.
        if (his == null)
            return;
        setAdapterData(his.getList());
    }

    @Override
    public void updateDataFail() {
        // Failure only shows the network error message; the list is left as it was.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }
}
