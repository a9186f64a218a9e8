package com.health.diabetes.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseRefreshListFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.MedicineHisPresenter;
import com.health.diabetes.baseframework.view.MeasureViews.MedicineHisView;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.ui.adapter.MedicineHistoryAdapter;
import com.health.diabetes.util.ToastUtil;

/**
 * Medication history tab of MeasureHisActivity, built like BldSugarHisFragment.
 */
@CreatePresenter(MedicineHisPresenter.class)
public class MedicationHisFragment extends BaseRefreshListFragment<MedicineHisView, MedicineHisPresenter> implements MedicineHisView {

    @Override
    protected int getLayoutId() {
        return R.layout.view_swipe_list;
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener setItemListener() {
        return null;
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        return new MedicineHistoryAdapter(R.layout.view_item_medicine);
    }

    @Override
    protected void initData() {
        String iden = mUserInfo.getString("iden", "");
        getMvpPresenter().queryMedicineHis(iden, "", "", "", "");
    }

    @Override
    public void updateMedicineHis(Measure.MedicineHis his) {
        if (his == null)
            return;
        setAdapterData(his.getList());
    }

    @Override
    public void updateDataFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }
}
