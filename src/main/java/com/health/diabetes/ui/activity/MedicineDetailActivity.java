/*
 * Lists the details of one medicine item, identified by the folCod extra in the launching intent.
 * initData checks that extra and requests the details once from the server through the scheduler
 * and response transformers. On success it fills the list with an adapter; the back button only
 * closes the screen.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.MedicineDetailBean;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.MedicineDetailAdapter;

import java.util.ArrayList;

public class MedicineDetailActivity extends BaseActivity {

    @BindView(R.id.lvMedicineDetails)
    ListView lvMedicineDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_detail;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a folCod the screen shows a fixed error message and sends no request, leaving
        // the list empty.
        String folCod = getIntent().getStringExtra("folCod");
        if (TextUtils.isEmpty(folCod)) {
            showMsg("数据异常，请稍后重试");
            return;
        }
        ServerApi.getMedicineDetails(folCod)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<ArrayList<MedicineDetailBean>>() {
                    @Override
                    public void onFailure(String message) {
                        // A fixed message replaces the server's failure text, unlike the reminder
                        // list screen, which shows that text directly.
                        showMsg("数据加载错误，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ArrayList<MedicineDetailBean> data) {
                        // The details are loaded only once, in initData rather than on resume, so
                        // they stay as fetched while the screen lives.
                        MedicineDetailAdapter adapter = new MedicineDetailAdapter(data, MedicineDetailActivity.this);
                        lvMedicineDetails.setAdapter(adapter);
                    }
                });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
