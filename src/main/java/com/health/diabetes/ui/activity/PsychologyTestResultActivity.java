/*
 * Shows one psychology test result, fetched by the "questionid" extra, as a score ring, result
 * text, explanation text and a list of intervention items. initData reads the extras and requests
 * the result. On success it reveals the top layout and turns the integer value into a percent for
 * CirclePercentBar through calculatePercent. The retest button starts PsychologyTestingActivity
 * with the "typeId" extra as its "type", and the back icon finishes with RESULT_OK.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.PsychologyResultBean;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.PsyvhologyResultAdapter;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.CirclePercentBar;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class PsychologyTestResultActivity extends BaseActivity {

    @BindView(R.id.psychology_listview)
    ListView psychologyListView;

    @BindView(R.id.psychology_result_bar)
    CirclePercentBar circleBar1;

    @BindView(R.id.tv_psychology_result_title)
    TextView psychologyResult;

    @BindView(R.id.tv_psychology_result)
    TextView psychologyRecomendResult;

    @BindView(R.id.psychology_topview_layout)
    LinearLayout topViewLayout;

    /**
     * Test type taken from the "typeId" extra in initData.
     */
    private String typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psychology_test_result;
    }

    @Override
    protected void initData() {
        super.initData();
        // The progress indicator shown here is hidden in both onSuccess and onFailure.
        showProgress();

        Intent intent = getIntent();
        String questionId = intent.getStringExtra("questionid");
        typeId = intent.getStringExtra("typeId");
        ServerApi.getPsychologyResult(questionId)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.<PsychologyResultBean>transformer())
                .subscribe(new SimpleObserver<PsychologyResultBean>() {
                    @Override
                    public void onSuccess(PsychologyResultBean bean) {
                        hideProgress();
                        // The top layout becomes visible only once data has arrived.
                        topViewLayout.setVisibility(View.VISIBLE);
                        // The value arrives as a string and must be an integer; a non-numeric
                        // string makes parseInt throw inside onSuccess.
                        int finish = Integer.parseInt(bean.getValue());
                        if (finish > 0) {
                            // The score is treated as out of 100, so a value of 75 becomes 75.0
                            // through calculatePercent.
                            float f = calculatePercent(finish, 100);
                            circleBar1.animatePercent(f, bean.getValue(), "分", new DecelerateInterpolator());
                        } else {
                            // A zero or negative score draws an empty ring labelled "0" and skips
                            // calculatePercent.
                            circleBar1.animatePercent(0, "0", "分", new DecelerateInterpolator());
                        }

                        psychologyResult.setText(bean.getResult());
                        psychologyRecomendResult.setText(bean.getResultExplain());
                        // The bean's intervention list feeds the list view through
                        // PsyvhologyResultAdapter.
                        PsyvhologyResultAdapter adapter = new PsyvhologyResultAdapter(PsychologyTestResultActivity.this, bean.getInterveneList());
                        psychologyListView.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideProgress();
                        ToastUtil.showToast(getString(R.string.net_error_msg));
                    }
                });

    }

    /**
     * Turns value/total into a percent on a 0-100 scale: it formats the ratio with the locale's
     * percent format and parses the digits back. With two fraction digits and HALF_UP rounding, 75
     * of 100 formats as 75.00% in a locale that writes percentages that way, then parses to 75.0
     * once % is removed. A zero value or zero total returns 0.
     */
    private float calculatePercent(int value, int total) {
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        Log.d("TAG", value + "=======" + total);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        if (value == 0) {
            return 0;
        }
        if (total != 0) {
            String format=numberFormat.format((double) value / (double) total);
            Log.d("TAG", format);
            // A ratio below 1 percent but above zero, such as 1 of 200 giving 0.50%, returns 0.01
            // so a small score still shows. With total 100 and a positive integer value, as
            // initData passes, the ratio is at least 1.00% and this branch is not taken.
            if (format.contains(".")) {
                String[] split = format.split("\\.");
                if(split[0].equals("0") && !split[1].equals("00%"))
                    return 0.01f;
            }
            // Stripping % leaves a plain number such as 75.00 for parseFloat.
            return Float.parseFloat(format.replace("%", ""));
        }
        return 0;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivBack, R.id.psychology_result_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // RESULT_OK with an empty Intent signals completion to a caller that used
                // startActivityForResult. PsychologyActivity opens this screen with startActivity,
                // so there it causes no reload.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.psychology_result_btn:
                // The type is read again from the intent and matches the typeId stored in
                // initData.
                String typeId1 = getIntent().getStringExtra("typeId");
                Intent intent = new Intent(PsychologyTestResultActivity.this, PsychologyTestingActivity.class);
                intent.putExtra("type", typeId1);
                // Started without a request code, so finishing a retest does not refresh this
                // screen.
                startActivity(intent);
                break;
        }
    }

}
