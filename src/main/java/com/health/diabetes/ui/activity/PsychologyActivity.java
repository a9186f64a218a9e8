/*
 * Shows the user's two psychology assessment entries and sends a tap on either one to a new test
 * or to its last result. initData and onActivityResult each fetch the report list for the stored
 * "iden" value and fill two title/value text pairs from list items 0 and 1. resultList keeps that
 * list so onClick picks the same item that was drawn. An entry with an empty result opens
 * PsychologyTestingActivity with type "4" or "5" under request code 10000, and an OK result for
 * that code reloads the list. An entry that has a result opens PsychologyTestResultActivity
 * instead.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.PsychologyReportListBean;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.ArrayList;

/**
 * 心理功能界面
 */
public class PsychologyActivity extends BaseActivity {

    /**
     * Tappable row for list index 0; onClick opens either the test or the result for that item.
     */
    @BindView(R.id.yiyu_psychlolgy_layout)
    LinearLayout yiyu_layout;

    /**
     * Tappable row for list index 1, handled the same way as the yiyu row.
     */
    @BindView(R.id.jiaolu_psychlolgy_layout)
    LinearLayout jiaolu_layout;

    /**
     * This field receives the second entry's result line, not its type name; it is bound to
     * jialu_psychology_title, while the type name goes into tv_jiaolu_title below.
     */
    @BindView(R.id.jialu_psychology_title)
    TextView tv_jiaolu_title_Value;
    @BindView(R.id.jialu_psychology_title_o)
    TextView tv_jiaolu_title;

    /**
     * Type name of list item 0.
     */
    @BindView(R.id.yiyu_psychology_title)
    TextView tv_yiyu_title;

    /**
     * Result line of list item 0, or the not-yet-assessed message when its result is empty.
     */
    @BindView(R.id.yiyu_psychology)
    TextView tv_yiyu_title_Value;

    /**
     * Last list received from the server. It is empty until a load succeeds and is reset to empty
     * when a reload starts, so taps on the rows do nothing in between. Index 0 feeds the yiyu row
     * and index 1 the jiaolu row.
     */
    private ArrayList<PsychologyReportListBean> resultList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psychology;
    }

    @Override
    protected void initData() {
        resultList = new ArrayList<>();
        // The user key comes from mUserInfo under "iden" and defaults to an empty string when
        // absent; the value is sent as is.
        String userIden = mUserInfo.getString("iden", "");
        showProgress();
        // The request passes through SchedulerTransformer and NewResponseTransformer before
        // reaching the observer, which receives the unwrapped list in onSuccess or a message in
        // onFailure.
        ServerApi.getPsychologyList(userIden)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.<ArrayList<PsychologyReportListBean>>transformer())
                .subscribe(new SimpleObserver<ArrayList<PsychologyReportListBean>>() {
                    @Override
                    public void onSuccess(ArrayList<PsychologyReportListBean> list) {
                        hideProgress();
                        // The list replaces resultList even when it has fewer than two items, so
                        // onClick's size checks must guard each index.
                        resultList = list;
                        // Only indices 0 and 1 are drawn and further items are ignored; with a
                        // single item, the second row keeps whatever text the layout gave it.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                PsychologyReportListBean bean = list.get(0);
                                tv_yiyu_title.setText(bean.getTypeName());
                                // An empty result means the item has not been assessed yet, and
                                // onClick then starts a test instead of showing a result.
                                if (bean.getResult().isEmpty()) {
                                    tv_yiyu_title_Value.setText("您还未进行心理健康评估");
                                } else {
                                    String value = "本次评估结果:" + bean.getResult() + ",评估时间:" + bean.getEvaluationTime();
                                    tv_yiyu_title_Value.setText(value);
                                    SpannableStringBuilder builder = new SpannableStringBuilder(value);
                                    String result = bean.getResult();
                                    // The orange span starts at the first occurrence of the result
                                    // text in value. After the seven-character prefix, a
                                    // two-character result gives start 7 and end 9; a result that
                                    // also appears inside the prefix would move the span earlier.
                                    int valuefroct = value.indexOf(result);
                                    int end = valuefroct + result.length();
                                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to
                                    // text inserted at either end of the range.
                                    builder.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x99, 0x00)), valuefroct, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv_yiyu_title_Value.setText(builder);//设置textView内容
                                }
                            } else if (i == 1) {
                                // Same rendering as index 0, written to the second row's fields.
                                PsychologyReportListBean bean = list.get(i);
                                tv_jiaolu_title.setText(bean.getTypeName());
                                if (bean.getResult().isEmpty()) {
                                    tv_jiaolu_title_Value.setText("您还未进行心理健康评估");
                                } else {
                                    String value = "本次评估结果:" + bean.getResult() + ",评估时间:" + bean.getEvaluationTime();
                                    tv_jiaolu_title_Value.setText(value);
                                    SpannableStringBuilder builder = new SpannableStringBuilder(value);
                                    String result = bean.getResult();
                                    int valuefroct = value.indexOf(result);
                                    int end = valuefroct + result.length();
                                    builder.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x99, 0x00)), valuefroct, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv_jiaolu_title_Value.setText(builder);//设置textView内容
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure resultList stays the empty list set above, so both rows
                        // ignore taps until a later load succeeds.
                        hideProgress();
                        showMsg("数据加载错误，请稍后重试");
                    }
                });
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Fills the @BindView fields and wires the @OnClick handler through
        // PsychologyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the back icon and both rows; the binding class routes all three clicks
     * here.
     */
    @OnClick({R.id.ivBack, R.id.yiyu_psychlolgy_layout, R.id.jiaolu_psychlolgy_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Returning RESULT_OK with an empty Intent lets a caller that started this screen
                // for a result treat it as completed.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.yiyu_psychlolgy_layout:
                // Ignores a tap that comes before the list arrives or after an empty response.
                if (resultList.size() <= 0) {
                    return;
                }
                PsychologyReportListBean bean = resultList.get(0);
                if (bean.getResult().isEmpty()) {
                    // The testing screen is started for a result under 10000, so onActivityResult
                    // can reload the list once a test finishes with RESULT_OK.
                    Intent intent = new Intent(PsychologyActivity.this, PsychologyTestingActivity.class);
                    intent.putExtra("type", "4");
                    startActivityForResult(intent,10000);
                } else {
                    // With a stored result, the item's id goes in "questionid" and the type in
                    // "typeId". This screen is started without a request code, so coming back from
                    // it does not reload the list.
                    Intent intent = new Intent(PsychologyActivity.this, PsychologyTestResultActivity.class);
                    intent.putExtra("questionid", bean.getId());
                    intent.putExtra("typeId", "4");
                    startActivity(intent);
                }
                break;
            case R.id.jiaolu_psychlolgy_layout:
                // the anxiety entry is the second item of the list
                if (resultList.size() <= 1) {
                    return;
                }
                // Reuses the bean variable declared in the yiyu case, since all cases of the
                // switch share one scope.
                bean = resultList.get(1);
                if (bean.getResult().isEmpty()) {
                    Intent intent = new Intent(PsychologyActivity.this, PsychologyTestingActivity.class);
                    // Type "5" here, versus "4" for the first row, is the only difference from the
                    // yiyu case.
                    intent.putExtra("type", "5");
                    startActivityForResult(intent,10000);
                } else {
                    Intent intent = new Intent(PsychologyActivity.this, PsychologyTestResultActivity.class);
                    intent.putExtra("questionid", bean.getId());
                    intent.putExtra("typeId", "5");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000, which both test launches use, triggers work here; other codes
        // only reach the base class.
        switch (requestCode){
            case 10000:
                if(resultCode == RESULT_OK){
                    // Clearing the list first makes taps do nothing until the fresh list arrives.
                    resultList = new ArrayList<>();
                    String userIden = mUserInfo.getString("iden", "");
                    showProgress();
                    // Same request and rendering as initData, repeated so the rows show the new
                    // result after a test; a change to one copy needs the same change in the
                    // other.
                    ServerApi.getPsychologyList(userIden)
                            .compose(SchedulerTransformer.transformer())
                            .compose(NewResponseTransformer.<ArrayList<PsychologyReportListBean>>transformer())
                            .subscribe(new SimpleObserver<ArrayList<PsychologyReportListBean>>() {
                                @Override
                                public void onSuccess(ArrayList<PsychologyReportListBean> list) {
                                    hideProgress();
                                    resultList = list;
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i == 0) {
                                            PsychologyReportListBean bean = list.get(0);
                                            tv_yiyu_title.setText(bean.getTypeName());
                                            if (bean.getResult().isEmpty()) {
                                                tv_yiyu_title_Value.setText("您还未进行心理健康评估");
                                            } else {
                                                String value = "本次评估结果:" + bean.getResult() + ",评估时间:" + bean.getEvaluationTime();
                                                tv_yiyu_title_Value.setText(value);
                                                SpannableStringBuilder builder = new SpannableStringBuilder(value);
                                                String result = bean.getResult();
                                                int valuefroct = value.indexOf(result);
                                                int end = valuefroct + result.length();
                                                builder.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x99, 0x00)), valuefroct, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tv_yiyu_title_Value.setText(builder);//设置textView内容
                                            }
                                        } else if (i == 1) {
                                            PsychologyReportListBean bean = list.get(i);
                                            tv_jiaolu_title.setText(bean.getTypeName());
                                            if (bean.getResult().isEmpty()) {
                                                tv_jiaolu_title_Value.setText("您还未进行心理健康评估");
                                            } else {
                                                String value = "本次评估结果:" + bean.getResult() + ",评估时间:" + bean.getEvaluationTime();
                                                tv_jiaolu_title_Value.setText(value);
                                                SpannableStringBuilder builder = new SpannableStringBuilder(value);
                                                String result = bean.getResult();
                                                int valuefroct = value.indexOf(result);
                                                int end = valuefroct + result.length();
                                                builder.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x99, 0x00)), valuefroct, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                tv_jiaolu_title_Value.setText(builder);//设置textView内容
                                            }

                                        }
                                    }
                                }

                                @Override
                                public void onFailure(String msg) {
                                    hideProgress();
                                    showMsg("数据加载错误，请稍后重试");
                                }
                            });
                }
                break;
        }
    }
}
