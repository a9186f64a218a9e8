/*
 * Shows the signed-in user's follow-up history as a vertical list. The presenter is created from
 * the CreatePresenter annotation. initData asks it to load the history, and it answers through
 * updateFlupHis, which passes the records to the list, or updateFail, which shows a network error
 * toast. Tapping a record opens one of two detail screens, chosen by the record's type code.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity2;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.FlupHisPresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.Flup;
import com.health.diabetes.ui.adapter.FlupHistoryAdapter;
import com.health.diabetes.util.ToastUtil;

import java.util.List;

@CreatePresenter(FlupHisPresenter.class)
public class FlupRecordActivity extends BaseActivity2<QuestionnaireViews.FlupView, FlupHisPresenter> implements QuestionnaireViews.FlupView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flup_record;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        // If no "iden" is stored, an empty string is sent. The five other arguments are passed as
        // empty strings.
        String iden = mUserInfo.getString("iden", "");
        getMvpPresenter().loadFlupHis(iden, "", "", "", "", "");
    }

    @Override
    public void updateFlupHis(List<Flup.His.ListBean> flupHis) {
        setAdapterData(flupHis);
    }

    @Override
    public void updateFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }


    @Override
    protected BaseQuickAdapter.OnItemClickListener setItemListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds the same ListBean objects passed to setAdapterData, so
                // the cast matches them.
                Flup.His.ListBean item = (Flup.His.ListBean) adapter.getData().get(position);
                String wdsflx = item.getWdsflx();
                // Code "1" opens DoctorFollowUpActivity with folCod as an extra, and code "2"
                // opens DiabetesFlupHisActivity for that folCod. Any other code, or null, does
                // nothing.
                if ("1".equals(wdsflx)) {
                    Intent in = new Intent(FlupRecordActivity.this, DoctorFollowUpActivity.class);
                    in.putExtra("folCod", item.getFolCod());
                   startActivity(in);
                } else if ("2".equals(wdsflx)) {
                    DiabetesFlupHisActivity.starFor(FlupRecordActivity.this, item.getFolCod());
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        // Each record is laid out with view_item_flup.
        return new FlupHistoryAdapter(R.layout.view_item_flup);
    }

    @Override
    public void onLoadMore() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
