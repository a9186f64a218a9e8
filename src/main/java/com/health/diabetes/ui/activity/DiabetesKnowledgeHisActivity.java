/*
 * Shows a previously answered nine-question knowledge questionnaire as read-only. bindView binds
 * the widgets, hides the save button and disables every checkbox and radio button. initData reads
 * the stored "iden" value and asks the presenter for the answers. The presenter then calls
 * refreshQuestionaireDetails or refreshQuestionaireList1, which turn answer letters back into
 * checked options, or refreshFail, which shows a network-error toast. Both refresh callbacks use
 * the view fields bound in bindView, so binding has to happen before any result arrives.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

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
 * The annotation names the presenter class that BaseActivity wires to this view; the activity
 * receives results through the QuestionnaireDetailView callbacks below.
 */
@CreatePresenter(QuestionnairePresenter.class)
public class DiabetesKnowledgeHisActivity extends BaseActivity<QuestionnaireViews.QuestionnaireDetailView, QuestionnairePresenter> implements QuestionnaireViews.QuestionnaireDetailView {

    /**
     * Question 1 options; cb1..cb3 stand for letters A..C. The same pattern holds for every
     * CheckBox group below, so cbN always matches the Nth letter.
     */
    @BindView(R.id.ques1_cb1)
    CheckBox ques1Cb1;
    @BindView(R.id.ques1_cb2)
    CheckBox ques1Cb2;
    @BindView(R.id.ques1_cb3)
    CheckBox ques1Cb3;
    @BindView(R.id.ques2_cb1)
    CheckBox ques2Cb1;
    @BindView(R.id.ques2_cb2)
    CheckBox ques2Cb2;
    @BindView(R.id.ques2_cb3)
    CheckBox ques2Cb3;
    @BindView(R.id.ques2_cb4)
    CheckBox ques2Cb4;
    @BindView(R.id.ques3_cb1)
    CheckBox ques3Cb1;
    @BindView(R.id.ques3_cb2)
    CheckBox ques3Cb2;
    @BindView(R.id.ques3_cb3)
    CheckBox ques3Cb3;
    /**
     * Question 4 is single-choice, so a RadioGroup holds buttons ques4_btn1..btn4 for letters
     * A..D.
     */
    @BindView(R.id.ques4_rg)
    RadioGroup ques4Rg;
    @BindView(R.id.ques5_cb1)
    CheckBox ques5Cb1;
    @BindView(R.id.ques5_cb2)
    CheckBox ques5Cb2;
    @BindView(R.id.ques5_cb3)
    CheckBox ques5Cb3;
    @BindView(R.id.ques5_cb4)
    CheckBox ques5Cb4;
    @BindView(R.id.ques6_cb1)
    CheckBox ques6Cb1;
    @BindView(R.id.ques6_cb2)
    CheckBox ques6Cb2;
    @BindView(R.id.ques6_cb3)
    CheckBox ques6Cb3;
    @BindView(R.id.ques6_cb4)
    CheckBox ques6Cb4;
    @BindView(R.id.ques6_cb5)
    CheckBox ques6Cb5;
    @BindView(R.id.ques6_cb6)
    CheckBox ques6Cb6;
    @BindView(R.id.ques7_cb1)
    CheckBox ques7Cb1;
    @BindView(R.id.ques7_cb2)
    CheckBox ques7Cb2;
    @BindView(R.id.ques7_cb3)
    CheckBox ques7Cb3;
    @BindView(R.id.ques7_cb4)
    CheckBox ques7Cb4;
    @BindView(R.id.ques7_cb5)
    CheckBox ques7Cb5;
    @BindView(R.id.ques7_cb6)
    CheckBox ques7Cb6;
    @BindView(R.id.ques7_cb7)
    CheckBox ques7Cb7;
    @BindView(R.id.ques8_cb1)
    CheckBox ques8Cb1;
    @BindView(R.id.ques8_cb2)
    CheckBox ques8Cb2;
    @BindView(R.id.ques8_cb3)
    CheckBox ques8Cb3;
    @BindView(R.id.ques8_cb4)
    CheckBox ques8Cb4;
    @BindView(R.id.ques8_cb5)
    CheckBox ques8Cb5;
    /**
     * Question 9 is also single-choice, with buttons ques9_btn1..btn3 for letters A..C.
     */
    @BindView(R.id.ques9_rg)
    RadioGroup ques9Rg;
    /**
     * The four feedback labels belong to questions 1, 2, 3 and 5 (detail ids 19, 20, 21 and 23).
     * The other questions have no tip label on this screen.
     */
    @BindView(R.id.tvFirstAnswer)
    TextView tvFirstAnswer;
    @BindView(R.id.tvSecondAnswer)
    TextView tvSecondAnswer;
    @BindView(R.id.tvThirdAnswer)
    TextView tvThirdAnswer;
    @BindView(R.id.tvFifthAnswer)
    TextView tvFifthAnswer;

    /**
     * User identifier read in initData and sent to the presenter query; it is empty when nothing
     * is stored under "iden".
     */
    private String iden;
    /**
     * Holds the "code" extra passed in by starFor; it is null when the launching intent carries no
     * such extra.
     */
    private String queCode;

    /**
     * Launches this screen with request code 0 and puts the caller's code under the "code" extra,
     * which initData reads back.
     */
    public static void starFor(Activity activity, String code) {
        Intent starter = new Intent(activity, DiabetesKnowledgeHisActivity.class);
        starter.putExtra("code", code);
        activity.startActivityForResult(starter, 0);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binding must come first: the disable calls below and both refresh callbacks dereference
        // the bound fields.
        ButterKnife.bind(this);
        // The shared layout is also used for answering, so the save button is removed here to make
        // the screen view-only.
        findViewById(R.id.save).setVisibility(View.GONE);
        // Disabling only blocks touches; the programmatic check() calls in the refresh callbacks
        // still select buttons.
        disableRadioGroup(ques4Rg);
        disableRadioGroup(ques9Rg);
        // Every option checkbox of questions 1-3 and 5-8 is listed here. A checkbox added to the
        // layout must also be added to this list, or the user could still toggle it.
        disEnableClick(ques1Cb1, ques1Cb2, ques1Cb3, ques2Cb1, ques2Cb2, ques2Cb3, ques2Cb4, ques3Cb1, ques3Cb2, ques3Cb3, ques5Cb1, ques5Cb2, ques5Cb3, ques5Cb4, ques6Cb1, ques6Cb2, ques6Cb3, ques6Cb4, ques6Cb5, ques6Cb6, ques7Cb1, ques7Cb2, ques7Cb3, ques7Cb4, ques7Cb5, ques7Cb6, ques7Cb7, ques8Cb1, ques8Cb2, ques8Cb3, ques8Cb4, ques8Cb5);
    }

    /**
     * Disables each box given; setChecked still works on a disabled CheckBox, which is how answers
     * get shown.
     */
    private void disEnableClick(CheckBox... checkBoxe) {
        for (int i = 0; i < checkBoxe.length; i++) {
            checkBoxe[i].setEnabled(false);
        }
    }

    /**
     * Disables the group's children rather than the group itself, because the enabled state of the
     * RadioGroup does not pass down to its buttons. This assumes every direct child is a button
     * that should be locked.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout is shared with the answering screen, which is why bindView hides save and
        // locks the inputs.
        return R.layout.activity_diabetes_knowledge;
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no "iden" value is stored, so the query still runs,
        // just with an empty identifier.
        iden = mUserInfo.getString("iden", "");
        queCode = getIntent().getStringExtra("code");
        // The request is asynchronous; the answers come back through refreshQuestionaireDetails or
        // refreshFail.
        getMvpPresenter().queryQuestionnaireDetails(iden, 3);
    }

    /**
     * Only the back button is wired, because save is hidden and there is nothing else to submit.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void refreshQuestionaireList(List<QuestionnaireRecords> list) {

    }

    /**
     * Fills the form from the first history record only; a null or empty list leaves every option
     * unchecked. Each answer string is searched for option letters anywhere in it, so "AC" for
     * question 1 checks ques1Cb1 and ques1Cb3. The match is case-sensitive, so lower-case letters
     * check nothing.
     */
    @Override
    public void refreshQuestionaireList1(List<Questionnaire.His.ListBean> list) {
        // Any records after index 0 are ignored.
        if (list != null && list.size() > 0) {
            Questionnaire.His.ListBean questionnaire = list.get(0);
            String queQ1 = questionnaire.getQueQ1();
            // An empty or null answer skips the question and leaves all its boxes as they are.
            if (!TextUtils.isEmpty(queQ1)) {
                // Checks only ever set boxes to true and never clear them. Options checked by an
                // earlier callback therefore stay checked.
                if (queQ1.contains("A")) {
                    ques1Cb1.setChecked(true);
                }
                if (queQ1.contains("B")) {
                    ques1Cb2.setChecked(true);
                }
                if (queQ1.contains("C")) {
                    ques1Cb3.setChecked(true);
                }
            }
            String queQ2 = questionnaire.getQueQ2();
            if (!TextUtils.isEmpty(queQ2)) {
                if (queQ2.contains("A")) {
                    ques2Cb1.setChecked(true);
                }
                if (queQ2.contains("B")) {
                    ques2Cb2.setChecked(true);
                }
                if (queQ2.contains("C")) {
                    ques2Cb3.setChecked(true);
                }
                if (queQ2.contains("D")) {
                    ques2Cb4.setChecked(true);
                }
            }
            String queQ3 = questionnaire.getQueQ3();
            if (!TextUtils.isEmpty(queQ3)) {

                if (queQ3.contains("A")) {
                    ques3Cb1.setChecked(true);
                }
                if (queQ3.contains("B")) {
                    ques3Cb2.setChecked(true);
                }
                if (queQ3.contains("C")) {
                    ques3Cb3.setChecked(true);
                }
            }
            String queQ4 = questionnaire.getQueQ4();
            if (!TextUtils.isEmpty(queQ4)) {

                // Single-choice mapping uses an else-if chain, so only the first letter found in
                // A..D order wins. For example, "BD" selects ques4_btn2, and D is ignored.
                if (queQ4.contains("A")) {
                    ques4Rg.check(R.id.ques4_btn1);
                } else if (queQ4.contains("B")) {
                    ques4Rg.check(R.id.ques4_btn2);
                } else if (queQ4.contains("C")) {
                    ques4Rg.check(R.id.ques4_btn3);
                } else if (queQ4.contains("D")) {
                    ques4Rg.check(R.id.ques4_btn4);
                }
            }
            String queQ5 = questionnaire.getQueQ5();
            if (!TextUtils.isEmpty(queQ5)) {

                if (queQ5.contains("A")) {
                    ques5Cb1.setChecked(true);
                }
                if (queQ5.contains("B")) {
                    ques5Cb2.setChecked(true);
                }
                if (queQ5.contains("C")) {
                    ques5Cb3.setChecked(true);
                }
                if (queQ5.contains("D")) {
                    ques5Cb4.setChecked(true);
                }
            }
            String queQ6 = questionnaire.getQueQ6();
            if (!TextUtils.isEmpty(queQ6)) {

                if (queQ6.contains("A")) {
                    ques6Cb1.setChecked(true);
                }
                if (queQ6.contains("B")) {
                    ques6Cb2.setChecked(true);
                }
                if (queQ6.contains("C")) {
                    ques6Cb3.setChecked(true);
                }
                if (queQ6.contains("D")) {
                    ques6Cb4.setChecked(true);
                }
                if (queQ6.contains("E")) {
                    ques6Cb5.setChecked(true);
                }
                if (queQ6.contains("F")) {
                    ques6Cb6.setChecked(true);
                }
            }
            String queQ7 = questionnaire.getQueQ7();
            if (!TextUtils.isEmpty(queQ7)) {
                if (queQ7.contains("A")) {
                    ques7Cb1.setChecked(true);
                }
                if (queQ7.contains("B")) {
                    ques7Cb2.setChecked(true);
                }
                if (queQ7.contains("C")) {
                    ques7Cb3.setChecked(true);
                }
                if (queQ7.contains("D")) {
                    ques7Cb4.setChecked(true);
                }
                if (queQ7.contains("E")) {
                    ques7Cb5.setChecked(true);
                }
                if (queQ7.contains("F")) {
                    ques7Cb6.setChecked(true);
                }
                if (queQ7.contains("G")) {
                    ques7Cb7.setChecked(true);
                }
            }
            String queQ8 = questionnaire.getQueQ8();
            if (!TextUtils.isEmpty(queQ8)) {

                if (queQ8.contains("A")) {
                    ques8Cb1.setChecked(true);
                }
                if (queQ8.contains("B")) {
                    ques8Cb2.setChecked(true);
                }
                if (queQ8.contains("C")) {
                    ques8Cb3.setChecked(true);
                }
                if (queQ8.contains("D")) {
                    ques8Cb4.setChecked(true);
                }
                if (queQ8.contains("E")) {
                    ques8Cb5.setChecked(true);
                }
            }
            String queQ9 = questionnaire.getQueQ9();
            // Same first-match rule for question 9, limited to A..C; other letters leave the group
            // unselected.
            if (!TextUtils.isEmpty(queQ9)) {
                if (queQ9.contains("A")) {
                    ques9Rg.check(R.id.ques9_btn1);
                } else if (queQ9.contains("B")) {
                    ques9Rg.check(R.id.ques9_btn2);
                } else if (queQ9.contains("C")) {
                    ques9Rg.check(R.id.ques9_btn3);
                }
            }
        }
    }

    /**
     * Maps per-question detail entries onto the form by questionId: 19..27 correspond to questions
     * 1..9. Entries with other ids are skipped by the switch. The list must be non-null, since the
     * for-each loop dereferences it.
     */
    @Override
    public void refreshQuestionaireDetails(List<QuestionnaireDetails> list) {

        // All four tip labels are shown before the loop, even when the list is empty. A label that
        // no entry updates keeps the text from the layout.
        tvFirstAnswer.setVisibility(View.VISIBLE);
        tvSecondAnswer.setVisibility(View.VISIBLE);
        tvThirdAnswer.setVisibility(View.VISIBLE);
        tvFifthAnswer.setVisibility(View.VISIBLE);
        for (QuestionnaireDetails entity : list) {
            int questionId = entity.getQuestionId();
            // The return value is discarded; only the user's answer and the grading fields drive
            // the display.
            entity.getAnswer();
            // When juge is 2, the entry's tip replaces the label text and is recoloured with the
            // fixed colour string. Any other value leaves the label's text and colour untouched.
            int juge = entity.getJuge();
            String userAnswer = entity.getUserAnswer();
            String tip = entity.getTip();

            switch (questionId) {

                // Question 1: for example, juge 2 with userAnswer "AB" shows the tip in the first
                // label and checks ques1Cb1 and ques1Cb2.
                case 19:
                    if (juge == 2) {
                        tvFirstAnswer.setText(tip);
                        tvFirstAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(userAnswer)) {
                        if (userAnswer.contains("A")) {
                            ques1Cb1.setChecked(true);
                        }
                        if (userAnswer.contains("B")) {
                            ques1Cb2.setChecked(true);
                        }
                        if (userAnswer.contains("C")) {
                            ques1Cb3.setChecked(true);
                        }
                    }
                    break;
                case 20:
                    if (juge == 2) {
                        tvSecondAnswer.setText(tip);
                        tvSecondAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(userAnswer)) {

                        if (userAnswer.contains("A")) {
                            ques2Cb1.setChecked(true);
                        }
                        if (userAnswer.contains("B")) {
                            ques2Cb2.setChecked(true);
                        }
                        if (userAnswer.contains("C")) {
                            ques2Cb3.setChecked(true);
                        }
                        if (userAnswer.contains("D")) {
                            ques2Cb4.setChecked(true);
                        }
                    }
                    break;
                // Question 3 uses the third label; question 4 (id 22) has no label, which is why
                // the fifth label goes with id 23.
                case 21:
                    if (juge == 2) {
                        tvThirdAnswer.setText(tip);
                        tvThirdAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(userAnswer)) {

                        if (userAnswer.contains("A")) {
                            ques3Cb1.setChecked(true);
                        }
                        if (userAnswer.contains("B")) {
                            ques3Cb2.setChecked(true);
                        }
                        if (userAnswer.contains("C")) {
                            ques3Cb3.setChecked(true);
                        }
                    }
                    break;
                // Question 4 is single-choice: the first letter found in A..D order is selected,
                // and juge and tip are not read for this id.
                case 22:
                    if (!TextUtils.isEmpty(userAnswer)) {
                        if (userAnswer.contains("A")) {
                            ques4Rg.check(R.id.ques4_btn1);
                        } else if (userAnswer.contains("B")) {
                            ques4Rg.check(R.id.ques4_btn2);
                        } else if (userAnswer.contains("C")) {
                            ques4Rg.check(R.id.ques4_btn3);
                        } else if (userAnswer.contains("D")) {
                            ques4Rg.check(R.id.ques4_btn4);
                        }
                    }
                    break;
                // Question 5 (id 23) writes its tip into tvFifthAnswer and checks options A..D.
                case 23:
                    if (juge == 2) {
                        tvFifthAnswer.setText(tip);
                        tvFifthAnswer.setTextColor(Color.parseColor("#ED4014"));
                    }
                    if (!TextUtils.isEmpty(userAnswer)) {
                        if (userAnswer.contains("A")) {
                            ques5Cb1.setChecked(true);
                        }
                        if (userAnswer.contains("B")) {
                            ques5Cb2.setChecked(true);
                        }
                        if (userAnswer.contains("C")) {
                            ques5Cb3.setChecked(true);
                        }
                        if (userAnswer.contains("D")) {
                            ques5Cb4.setChecked(true);
                        }
                    }
                    break;
                // Ids 24-26 (questions 6-8) only restore checked options; any tip for them is
                // dropped because no label exists for it.
                case 24:
                    if (!TextUtils.isEmpty(userAnswer)) {

                        if (userAnswer.contains("A")) {
                            ques6Cb1.setChecked(true);
                        }
                        if (userAnswer.contains("B")) {
                            ques6Cb2.setChecked(true);
                        }
                        if (userAnswer.contains("C")) {
                            ques6Cb3.setChecked(true);
                        }
                        if (userAnswer.contains("D")) {
                            ques6Cb4.setChecked(true);
                        }
                        if (userAnswer.contains("E")) {
                            ques6Cb5.setChecked(true);
                        }
                        if (userAnswer.contains("F")) {
                            ques6Cb6.setChecked(true);
                        }
                    }
                    break;
                case 25:
                    if (!TextUtils.isEmpty(userAnswer)) {

                        if (userAnswer.contains("A")) {
                            ques7Cb1.setChecked(true);
                        }
                        if (userAnswer.contains("B")) {
                            ques7Cb2.setChecked(true);
                        }
                        if (userAnswer.contains("C")) {
                            ques7Cb3.setChecked(true);
                        }
                        if (userAnswer.contains("D")) {
                            ques7Cb4.setChecked(true);
                        }
                        if (userAnswer.contains("E")) {
                            ques7Cb5.setChecked(true);
                        }
                        if (userAnswer.contains("F")) {
                            ques7Cb6.setChecked(true);
                        }
                        if (userAnswer.contains("G")) {
                            ques7Cb7.setChecked(true);
                        }
                    }
                    break;
                case 26:
                    if (!TextUtils.isEmpty(userAnswer)) {

                        if (userAnswer.contains("A")) {
                            ques8Cb1.setChecked(true);
                        }
                        if (userAnswer.contains("B")) {
                            ques8Cb2.setChecked(true);
                        }
                        if (userAnswer.contains("C")) {
                            ques8Cb3.setChecked(true);
                        }
                        if (userAnswer.contains("D")) {
                            ques8Cb4.setChecked(true);
                        }
                        if (userAnswer.contains("E")) {
                            ques8Cb5.setChecked(true);
                        }
                    }
                    break;
                // Question 9 selects at most one of three buttons; a letter outside A..C leaves
                // the group unselected.
                case 27:
                    if (!TextUtils.isEmpty(userAnswer)) {

                        if (userAnswer.contains("A")) {
                            ques9Rg.check(R.id.ques9_btn1);
                        } else if (userAnswer.contains("B")) {
                            ques9Rg.check(R.id.ques9_btn2);
                        } else if (userAnswer.contains("C")) {
                            ques9Rg.check(R.id.ques9_btn3);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Called when the presenter's request fails; the form stays as bindView left it, disabled and
     * unchecked unless an earlier callback filled it.
     */
    @Override
    public void refreshFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }
}
