/*
 * Shows a completed diabetes awareness questionnaire as a read-only screen. Setup hides the save
 * control and disables every option in the ten radio groups, so the user cannot change any answer.
 * Loading reads the user identifier and asks the presenter for questionnaire details. The
 * presenter reports back through one of the view callbacks. Each callback checks the radio button
 * whose option letter appears in a stored answer string. The details callback can also show a
 * per-question tip in a highlight color. A failed request only shows a network error toast.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.QuestionnairePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews.QuestionnaireDetailView;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.entity.QuestionnaireDetails;
import com.health.diabetes.entity.QuestionnaireRecords;
import com.health.diabetes.util.ToastUtil;

import java.util.List;

/**
 * 糖尿病意识问卷
 */
@CreatePresenter(QuestionnairePresenter.class)
public class DiabetesAwarenessHisActivity extends BaseActivity<QuestionnaireDetailView, QuestionnairePresenter> implements QuestionnaireDetailView {
    /**
     * Feedback text views, one under each of the ten questions. The details callback makes them
     * visible and, for answers judged with code 2, fills them with the returned tip.
     */
    @BindView(R.id.tv_first_answer)
    TextView tvFirstAnswer;
    @BindView(R.id.tv_second_answer)
    TextView tvSecondAnswer;
    @BindView(R.id.tv_third_answer)
    TextView tvThirdAnswer;
    @BindView(R.id.tv_fourth_answer)
    TextView tvFourthAnswer;
    @BindView(R.id.tv_fifth_answer)
    TextView tvFifthAnswer;
    @BindView(R.id.tv_sixth_answer)
    TextView tvSixthAnswer;
    @BindView(R.id.tv_seventh_answer)
    TextView tvSeventhAnswer;
    @BindView(R.id.tv_eighth_answer)
    TextView tvEighthAnswer;
    @BindView(R.id.tv_ninth_answer)
    TextView tvNinthAnswer;
    @BindView(R.id.tv_tenth_answer)
    TextView tvTenthAnswer;
    /**
     * Questionnaire code taken from the launching intent's "code" extra.
     */
    private String queCode;
    /**
     * User identifier read from the stored user info; it is the key sent with the details query.
     */
    private String iden;

    /**
     * Opens this screen for a given questionnaire code with request code 0, so the caller's
     * onActivityResult is called when it finishes.
     */
    public static void starFor(Activity activity, String code) {
        Intent intent = new Intent(activity, DiabetesAwarenessHisActivity.class);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Runs before the views are used: binding must happen first because the radio group fields
     * below are injected by ButterKnife and would still be null without it.
     */
    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The shared layout has a save control; it is hidden because this screen only displays
        // past answers.
        findViewById(R.id.save).setVisibility(View.GONE);
        // Only the buttons are disabled, not the groups, so the callbacks below can still check an
        // option through RadioGroup.check while touch input is ignored.
        disableRadioGroup(ques1Rg);
        disableRadioGroup(ques2Rg);
        disableRadioGroup(ques3Rg);
        disableRadioGroup(ques4Rg);
        disableRadioGroup(ques5Rg);
        disableRadioGroup(ques6Rg);
        disableRadioGroup(ques7Rg);
        disableRadioGroup(ques8Rg);
        disableRadioGroup(ques9Rg);
        disableRadioGroup(ques10Rg);
    }

    /**
     * Disables each direct child of the group. A group with no children is left unchanged, and a
     * child added later stays enabled.
     */
    public void disableRadioGroup(RadioGroup rg) {
        for (int i = 0; i < rg.getChildCount(); i++) {
            rg.getChildAt(i).setEnabled(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_diabetes_awareness;
    }

    /**
     * Called after the views are bound; it starts the one network request this screen makes.
     */
    @Override
    protected void initData() {
        queCode = getIntent().getStringExtra("code");
        // A missing identifier becomes an empty string rather than null before it is passed on.
        iden = mUserInfo.getString("iden", "");
        // Asks the presenter for the answer details of this user; the result arrives in
        // refreshQuestionaireDetails, or refreshFail on a network error.
        getMvpPresenter().queryQuestionnaireDetails(iden, 2);
    }

    /**
     * The back control closes the screen without setting a result, so the caller receives the
     * default canceled result.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Radio groups for the ten questions, bound by the same ButterKnife call as the fields above
     * even though they are declared after the methods.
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
    @BindView(R.id.ques9_rg)
    RadioGroup ques9Rg;
    @BindView(R.id.ques10_rg)
    RadioGroup ques10Rg;

    @Override
    public void refreshQuestionaireList(List<QuestionnaireRecords> questionnaireRecords) {

    }

    /**
     * Fills the form from per-question detail records. Question ids 9 to 18 map in order to
     * questions one to ten; any other id is skipped. An empty list leaves every group unchecked.
     */
    @Override
    public void refreshQuestionaireDetails(List<QuestionnaireDetails> questionnaireDetails) {
        // All ten feedback views are made visible before the loop, so a question with no tip still
        // shows whatever its view already holds.
        tvFirstAnswer.setVisibility(View.VISIBLE);
        tvSecondAnswer.setVisibility(View.VISIBLE);
        tvThirdAnswer.setVisibility(View.VISIBLE);
        tvFourthAnswer.setVisibility(View.VISIBLE);
        tvFifthAnswer.setVisibility(View.VISIBLE);
        tvSixthAnswer.setVisibility(View.VISIBLE);
        tvSeventhAnswer.setVisibility(View.VISIBLE);
        tvEighthAnswer.setVisibility(View.VISIBLE);
        tvNinthAnswer.setVisibility(View.VISIBLE);
        tvTenthAnswer.setVisibility(View.VISIBLE);
        // Records are applied in list order. If two records share a question id, the later one
        // checks its option last, and RadioGroup keeps one checked button, so the later one wins.
        for (QuestionnaireDetails qq : questionnaireDetails) {
            int questionId = qq.getQuestionId();
            qq.getAnswer();
            int judge = qq.getJuge();
            String daAnswer = qq.getUserAnswer();
            String tip = qq.getTip();
            // Each case first handles the judgment tip, then the chosen option; the two steps are
            // independent of each other.
            switch (questionId) {
                // Id 9 is question one. For example, a record with judge 2, tip text and user
                // answer "B" shows the tip in the highlight color and checks the second option.
                case 9:

                    // Only judge code 2 shows the tip; with any other code the tip is ignored and
                    // the view keeps its text and color.
                    if (judge==2){
                        tvFirstAnswer.setText(tip);
                        tvFirstAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    // An empty or null answer leaves the group with no checked option.
                    if (!TextUtils.isEmpty(daAnswer)) {
                        // Letters are tested with contains in the order A, B, C, so an answer
                        // string holding several letters checks the earliest letter. For example,
                        // "CA" checks the first option.
                        if (daAnswer.contains("A")) {
                            ques1Rg.check(R.id.ques1_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques1Rg.check(R.id.ques1_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques1Rg.check(R.id.ques1_btn3);
                        }
                    }
                    break;
                // Id 10 is question two, which has four options, A to D.
                case 10:
                    if (judge==2){
                        tvSecondAnswer.setText(tip);
                        tvSecondAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques2Rg.check(R.id.ques2_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques2Rg.check(R.id.ques2_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques2Rg.check(R.id.ques2_btn3);
                        } else if (daAnswer.contains("D")) {
                            ques2Rg.check(R.id.ques2_btn4);
                        }
                    }
                    break;
                case 11:
                    if (judge==2){
                        tvThirdAnswer.setText(tip);
                        tvThirdAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques3Rg.check(R.id.ques3_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques3Rg.check(R.id.ques3_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques3Rg.check(R.id.ques3_btn3);
                        }
                    }
                    break;
                // Id 12 is question four. For example, user answer "D" matches none of A to C and
                // checks the fourth option.
                case 12:

                    if (judge==2){
                        tvFourthAnswer.setText(tip);
                        tvFourthAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques4Rg.check(R.id.ques4_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques4Rg.check(R.id.ques4_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques4Rg.check(R.id.ques4_btn3);
                        } else if (daAnswer.contains("D")) {
                            ques4Rg.check(R.id.ques4_btn4);
                        }
                    }
                    break;
                case 13:

                    if (judge==2){
                        tvFifthAnswer.setText(tip);
                        tvFifthAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques5Rg.check(R.id.ques5_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques5Rg.check(R.id.ques5_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques5Rg.check(R.id.ques5_btn3);
                        } else if (daAnswer.contains("D")) {
                            ques5Rg.check(R.id.ques5_btn4);
                        }

                    }
                    break;
                // Id 14 is question six, with four options A to D.
                case 14:
                    if (judge==2){
                        tvSixthAnswer.setText(tip);
                        tvSixthAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques6Rg.check(R.id.ques6_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques6Rg.check(R.id.ques6_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques6Rg.check(R.id.ques6_btn3);
                        } else if (daAnswer.contains("D")) {
                            ques6Rg.check(R.id.ques6_btn4);
                        }
                    }
                    break;
                // Id 15 is question seven, with three options A to C; a "D" answer checks nothing
                // here.
                case 15:
                    if (judge==2){
                        tvSeventhAnswer.setText(tip);
                        tvSeventhAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques7Rg.check(R.id.ques7_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques7Rg.check(R.id.ques7_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques7Rg.check(R.id.ques7_btn3);
                        }
                    }
                    break;
                case 16:
                    if (judge==2){
                        tvEighthAnswer.setText(tip);
                        tvEighthAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques8Rg.check(R.id.ques8_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques8Rg.check(R.id.ques8_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques8Rg.check(R.id.ques8_btn3);
                        } else if (daAnswer.contains("D")) {
                            ques8Rg.check(R.id.ques8_btn4);
                        }
                    }
                    break;
                // Id 17 is question nine, the only question with a fifth option, E.
                case 17:
                    if (judge==2){
                        tvNinthAnswer.setText(tip);
                        tvNinthAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques9Rg.check(R.id.ques9_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques9Rg.check(R.id.ques9_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques9Rg.check(R.id.ques9_btn3);
                        } else if (daAnswer.contains("D")) {
                            ques9Rg.check(R.id.ques9_btn4);
                        } else if (daAnswer.contains("E")) {
                            ques9Rg.check(R.id.ques9_btn5);
                        }
                    }
                    break;
                // Id 18 is question ten, the last question, with options A to C.
                case 18:
                    if (judge==2){
                        tvTenthAnswer.setText(tip);
                        tvTenthAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(daAnswer)) {
                        if (daAnswer.contains("A")) {
                            ques10Rg.check(R.id.ques10_btn1);
                        } else if (daAnswer.contains("B")) {
                            ques10Rg.check(R.id.ques10_btn2);
                        } else if (daAnswer.contains("C")) {
                            ques10Rg.check(R.id.ques10_btn3);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Only informs the user; the form stays in whatever state it had, so a failed load leaves
     * every option unchecked.
     */
    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    /**
     * Fills the form from a questionnaire history record instead of the per-question details. Only
     * the first entry is read, and a null or empty list changes nothing. This path sets no tips
     * and changes no feedback view.
     */
    @Override
    public void refreshQuestionaireList1(List<Questionnaire.His.ListBean> lists) {
        if (lists != null && lists.size() > 0) {
            // When the list has more than one record, only this entry's answers are shown.
            Questionnaire.His.ListBean listBean = lists.get(0);

            // Each question's answer field maps to the same-numbered group using the letter rule
            // of the details callback. For example, queQ1 "AB" checks the first option.
            String que1 = listBean.getQueQ1();
            if (!TextUtils.isEmpty(que1)) {
                if (que1.contains("A")) {
                    ques1Rg.check(R.id.ques1_btn1);
                } else if (que1.contains("B")) {
                    ques1Rg.check(R.id.ques1_btn2);
                } else if (que1.contains("C")) {
                    ques1Rg.check(R.id.ques1_btn3);
                }
            }
            String que2 = listBean.getQueQ2();
            if (!TextUtils.isEmpty(que2)) {
                if (que2.contains("A")) {
                    ques2Rg.check(R.id.ques2_btn1);
                } else if (que2.contains("B")) {
                    ques2Rg.check(R.id.ques2_btn2);
                } else if (que2.contains("C")) {
                    ques2Rg.check(R.id.ques2_btn3);
                } else if (que2.contains("D")) {
                    ques2Rg.check(R.id.ques2_btn4);
                }
            }
            String que3 = listBean.getQueQ3();
            if (!TextUtils.isEmpty(que3)) {
                if (que3.contains("A")) {
                    ques3Rg.check(R.id.ques3_btn1);
                } else if (que3.contains("B")) {
                    ques3Rg.check(R.id.ques3_btn2);
                } else if (que3.contains("C")) {
                    ques3Rg.check(R.id.ques3_btn3);
                }
            }
            String que4 = listBean.getQueQ4();
            if (!TextUtils.isEmpty(que4)) {
                if (que4.contains("A")) {
                    ques4Rg.check(R.id.ques4_btn1);
                } else if (que4.contains("B")) {
                    ques4Rg.check(R.id.ques4_btn2);
                } else if (que4.contains("C")) {
                    ques4Rg.check(R.id.ques4_btn3);
                } else if (que4.contains("D")) {
                    ques4Rg.check(R.id.ques4_btn4);
                }
            }
            String que5 = listBean.getQueQ5();
            if (!TextUtils.isEmpty(que5)) {
                if (que5.contains("A")) {
                    ques5Rg.check(R.id.ques5_btn1);
                } else if (que5.contains("B")) {
                    ques5Rg.check(R.id.ques5_btn2);
                } else if (que5.contains("C")) {
                    ques5Rg.check(R.id.ques5_btn3);
                } else if (que5.contains("D")) {
                    ques5Rg.check(R.id.ques5_btn4);
                }
            }
            String que6 = listBean.getQueQ6();
            if (!TextUtils.isEmpty(que6)) {
                if (que6.contains("A")) {
                    ques6Rg.check(R.id.ques6_btn1);
                } else if (que6.contains("B")) {
                    ques6Rg.check(R.id.ques6_btn2);
                } else if (que6.contains("C")) {
                    ques6Rg.check(R.id.ques6_btn3);
                } else if (que6.contains("D")) {
                    ques6Rg.check(R.id.ques6_btn4);
                }
            }
            String que7 = listBean.getQueQ7();
            if (!TextUtils.isEmpty(que7)) {
                if (que7.contains("A")) {
                    ques7Rg.check(R.id.ques7_btn1);
                } else if (que7.contains("B")) {
                    ques7Rg.check(R.id.ques7_btn2);
                } else if (que7.contains("C")) {
                    ques7Rg.check(R.id.ques7_btn3);
                }
            }
            String que8 = listBean.getQueQ8();
            if (!TextUtils.isEmpty(que8)) {
                if (que8.contains("A")) {
                    ques8Rg.check(R.id.ques8_btn1);
                } else if (que8.contains("B")) {
                    ques8Rg.check(R.id.ques8_btn2);
                } else if (que8.contains("C")) {
                    ques8Rg.check(R.id.ques8_btn3);
                } else if (que8.contains("D")) {
                    ques8Rg.check(R.id.ques8_btn4);
                }
            }
            // Question nine again accepts a fifth letter, E, which is tested only after A to D
            // have failed.
            String que9 = listBean.getQueQ9();
            if (!TextUtils.isEmpty(que9)) {
                if (que9.contains("A")) {
                    ques9Rg.check(R.id.ques9_btn1);
                } else if (que9.contains("B")) {
                    ques9Rg.check(R.id.ques9_btn2);
                } else if (que9.contains("C")) {
                    ques9Rg.check(R.id.ques9_btn3);
                } else if (que9.contains("D")) {
                    ques9Rg.check(R.id.ques9_btn4);
                } else if (que9.contains("E")) {
                    ques9Rg.check(R.id.ques9_btn5);
                }
            }
            // The last field, queQ10, is matched against A to C only.
            String que10 = listBean.getQueQ10();
            if (!TextUtils.isEmpty(que10)) {
                if (que10.contains("A")) {
                    ques10Rg.check(R.id.ques10_btn1);
                } else if (que10.contains("B")) {
                    ques10Rg.check(R.id.ques10_btn2);
                } else if (que10.contains("C")) {
                    ques10Rg.check(R.id.ques10_btn3);
                }
            }
        }
    }
}
