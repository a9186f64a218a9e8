/*
 * Shows one past questionnaire record as a form that cannot be edited. starFor launches the screen
 * with a questionnaire code, and initData reads that code and the stored "iden" value to ask the
 * presenter for the record. refreshQuestionaireList1 then checks the matching radio buttons from
 * the first record it receives. bindView binds the eight RadioGroup fields and disables their
 * buttons, and it has to run before answers arrive, or the check calls would hit null fields. The
 * back button finishes the screen, and a failed query shows a network error toast.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.QuestionnairePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.entity.QuestionnaireDetails;
import com.health.diabetes.entity.QuestionnaireRecords;
import com.health.diabetes.util.ToastUtil;

import java.util.List;

/**
 * 查看历史问卷（只读）
 */

@CreatePresenter(QuestionnairePresenter.class)
public class DiabetesComplianceHisActivity extends BaseActivity<QuestionnaireViews.QuestionnaireDetailView, QuestionnairePresenter>
        implements QuestionnaireViews.QuestionnaireDetailView {

    /**
     * The eight groups map one-to-one to the layout ids ques1_rg through ques8_rg and stay null
     * until ButterKnife.bind runs.
     */
    @BindView(R.id.ques1_rg)
    RadioGroup ques1Rg;
    @BindView(R.id.ques2_rg)
    RadioGroup ques2Rg;
    @BindView(R.id.ques3_rg)
    RadioGroup ques3Rg;
    @BindView(R.id.ques4_rg)
    RadioGroup ques4Rg;
    @BindView(R.id.ques5_rg)
    RadioGroup ques5Rg;
    @BindView(R.id.ques6_rg)
    RadioGroup ques6Rg;
    @BindView(R.id.ques7_rg)
    RadioGroup ques7Rg;
    @BindView(R.id.ques8_rg)
    RadioGroup ques8Rg;

    /**
     * User id read from mUserInfo under "iden", falling back to an empty string; it is sent as the
     * first query argument.
     */
    private String iden;

    /**
     * Taken from the "code" extra that starFor puts in the intent; null if the screen was started
     * some other way.
     */
    private String queCode;

    public static void starFor(Activity activity, String code) {
        Intent detailIntent = new Intent(activity, DiabetesComplianceHisActivity.class);
        // The extra key "code" must match the key initData reads back.
        detailIntent.putExtra("code", code);
        activity.startActivityForResult(detailIntent, 0);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Hiding the save button leaves no way to submit anything from this screen.
        findViewById(R.id.save).setVisibility(View.GONE);

        // Disabling the buttons blocks taps, but RadioGroup.check from code still works, so the
        // answers filled in later stay visible and cannot be changed.
        disableRadioGroup(ques1Rg);
        disableRadioGroup(ques2Rg);
        disableRadioGroup(ques3Rg);
        disableRadioGroup(ques4Rg);
        disableRadioGroup(ques5Rg);
        disableRadioGroup(ques6Rg);
        disableRadioGroup(ques7Rg);
        disableRadioGroup(ques8Rg);
    }

    public void disableRadioGroup(RadioGroup radioGroup) {
        // Only direct children are disabled; a button nested inside another layout within the
        // group would stay enabled.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diabetes_compliance;
    }

    @Override
    protected void initData() {
        queCode = getIntent().getStringExtra("code");
        iden = mUserInfo.getString("iden", "");
        // Only the user id and the code are sent; the other four arguments are passed as empty
        // strings.
        getMvpPresenter().queryQuestionnaireHis(iden,
                queCode ,"", "", "", "");
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // @OnClick wires only R.id.back, so the default branch is not reached through that
        // binding.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Left empty: this screen renders only from refreshQuestionaireList1 and ignores the list and
     * detail callbacks.
     */
    @Override
    public void refreshQuestionaireList(List<QuestionnaireRecords> list) {

    }

    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void refreshQuestionaireDetails(List<QuestionnaireDetails> list) {

    }

    @Override
    public void refreshQuestionaireList1(List<Questionnaire.His.ListBean> bean) {
        // A null or empty list leaves every group unchecked. Only the first record is shown, and
        // any further entries are ignored.
        if (bean == null || bean.size() <= 0) return;
        Questionnaire.His.ListBean ques = bean.get(0);
        // Answers are matched with contains, not equality, and A is tested before B, so "AB"
        // checks button 1. A null or empty value, or one with neither letter, leaves that group
        // unchecked. Questions 2 to 7 follow the same rule.
        String que1 = ques.getQueQ1();
        if (!TextUtils.isEmpty(que1)) {
            if (que1.contains("A")) {
                ques1Rg.check(R.id.ques1_btn1);
            } else if (que1.contains("B")) {
                ques1Rg.check(R.id.ques1_btn2);
            }
        }

        String que2 = ques.getQueQ2();
        if (!TextUtils.isEmpty(que2)) {
            if (que2.contains("A")) {
                ques2Rg.check(R.id.ques2_btn1);
            } else if (que2.contains("B")) {
                ques2Rg.check(R.id.ques2_btn2);
            }
        }

        String que3 = ques.getQueQ3();
        if (!TextUtils.isEmpty(que3)) {
            if (que3.contains("A")) {
                ques3Rg.check(R.id.ques3_btn1);
            } else if (que3.contains("B")) {
                ques3Rg.check(R.id.ques3_btn2);
            }
        }

        String que4 = ques.getQueQ4();
        if (!TextUtils.isEmpty(que4)) {
            if (que4.contains("A")) {
                ques4Rg.check(R.id.ques4_btn1);
            } else if (que4.contains("B")) {
                ques4Rg.check(R.id.ques4_btn2);
            }
        }

        String que5 = ques.getQueQ5();
        if (!TextUtils.isEmpty(que5)) {
            if (que5.contains("A")) {
                ques5Rg.check(R.id.ques5_btn1);
            } else if (que5.contains("B")) {
                ques5Rg.check(R.id.ques5_btn2);
            }
        }

        String que6 = ques.getQueQ6();
        if (!TextUtils.isEmpty(que6)) {
            if (que6.contains("A")) {
                ques6Rg.check(R.id.ques6_btn1);
            } else if (que6.contains("B")) {
                ques6Rg.check(R.id.ques6_btn2);
            }
        }

        String que7 = ques.getQueQ7();
        if (!TextUtils.isEmpty(que7)) {
            if (que7.contains("A")) {
                ques7Rg.check(R.id.ques7_btn1);
            } else if (que7.contains("B")) {
                ques7Rg.check(R.id.ques7_btn2);
            }
        }

        // Question 8 has five options, tested in the order A to E, so the earliest letter in that
        // order wins; for example, "CD" checks ques8_btn3.
        String que8 = ques.getQueQ8();
        if (!TextUtils.isEmpty(que8)) {
            if (que8.contains("A")) {
                ques8Rg.check(R.id.ques8_btn1);
            } else if (que8.contains("B")) {
                ques8Rg.check(R.id.ques8_btn2);
            } else if (que8.contains("C")) {
                ques8Rg.check(R.id.ques8_btn3);
            } else if (que8.contains("D")) {
                ques8Rg.check(R.id.ques8_btn4);
            } else if (que8.contains("E")) {
                ques8Rg.check(R.id.ques8_btn5);
            }
        }
    }
}
