/*
 * Runs a ten-question multiple-choice quiz on diabetes awareness. Radio-group listeners record
 * each pick as a letter. The save button checks that every question was answered, packs the
 * answers into a list of QuestionParams and asks for confirmation in a dialog. Confirming hands
 * the list to the presenter named in the CreatePresenter annotation and at once reveals the answer
 * labels, with wrong picks showing the correct letter. The presenter's outcome arrives through
 * saveQuestionnaireSuccess or saveFail, and success swaps the save button for the back button.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.QuestionnaireSavePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.QuestionParams;
import com.health.diabetes.util.AlertDialogUtil;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 糖尿病认知度调查问卷
 *
 */
@CreatePresenter(QuestionnaireSavePresenter.class)
public class DiabetesAwarenessActivity extends BaseActivity<QuestionnaireViews.SaveQuestionnaireView, QuestionnaireSavePresenter> implements QuestionnaireViews.SaveQuestionnaireView {

    /**
     * ques1Rg through ques10Rg hold the choices for questions one to ten in order; initListener
     * maps the checked button in each group to that question's letter result.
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
    /**
     * Hidden after a successful save, when btnBack is shown in its place; clicks on both go to
     * onViewClicked.
     */
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.btnBack)
    Button btnBack;
    /**
     * tvFirstAnswer through tvTenthAnswer sit with questions one to ten and are made visible only
     * by showAnswerTip after the user confirms.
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
     * Only ques10Result gets the "" initializer, so the other nine start as null.
     * TextUtils.isEmpty treats null and "" alike, so the save checks catch an unanswered question
     * either way, and equals is only reached after all ten checks pass.
     */
    private String ques1Result, ques2Result, ques3Result, ques4Result, ques5Result, ques6Result, ques7Result, ques8Result, ques9Result, ques10Result = "";

    /**
     * Hex colour string that showAnswerTip parses with Color.parseColor for the label of each
     * wrongly answered question.
     */
    private String wrongAnswerColor = "#ED4014";

    /**
     * Overwritten in initData from the launching intent; getStringExtra returns null for an extra
     * that was not put, so these become null rather than "" when it is absent.
     */
    private String taskKey = "", taskScore = "";
    /**
     * taskType comes from the "type" extra and is separate from the int type sent with answers;
     * iden is read from mUserInfo with "" as default and sent as every answer's PplIdn.
     */
    private String taskType, iden;
    /**
     * 任务名字
     */
    private String taskName;

    /**
     * 任务id
     */
    private String taskId = "";

    /**
     * 是否显示任务tip对话框
     */
    private boolean mShowTaskTip;

    /**
     * Sent unchanged as the type of every QuestionParams built in onViewClicked.
     */
    private int type = 2;

    /**
     * Layout holding the ten radio groups, the answer labels and the save, back and btnBack views
     * bound below.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_diabetes_awareness;
    }

    @Override
    protected void bindView(Bundle view) {
        // Binds the BindView fields and the OnClick method; initListener needs these fields
        // already bound, or it would dereference null groups.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // starFor puts only taskKey, taskScore, type and name, so when launched through it taskId
        // reads as null and mShowTaskTip as false.
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskType = getIntent().getStringExtra("type");
        iden = mUserInfo.getString("iden", "");
        taskName = getIntent().getStringExtra("name");
        taskId = getIntent().getStringExtra("taskId");
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip", false);
        // Listeners are attached last, after the intent extras are stored.
        initListener();
    }

    /**
     * Each listener turns the checked button id into a letter: first button "A", second "B" and so
     * on. Questions 1, 3, 7 and 10 offer A to C, question 9 offers A to E, and the rest offer A to
     * D. An id outside the switch, such as -1 when a group is cleared, leaves the stored letter
     * unchanged.
     */
    private void initListener() {
        ques1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques1_btn1:
                        ques1Result = "A";
                        break;
                    case R.id.ques1_btn2:
                        ques1Result = "B";
                        break;
                    case R.id.ques1_btn3:
                        ques1Result = "C";
                        break;
                }
            }
        });

        ques2Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques2_btn1:
                        ques2Result = "A";
                        break;
                    case R.id.ques2_btn2:
                        ques2Result = "B";
                        break;
                    case R.id.ques2_btn3:
                        ques2Result = "C";
                        break;
                    case R.id.ques2_btn4:
                        ques2Result = "D";
                        break;
                }
            }
        });

        ques3Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques3_btn1:
                        ques3Result = "A";
                        break;
                    case R.id.ques3_btn2:
                        ques3Result = "B";
                        break;
                    case R.id.ques3_btn3:
                        ques3Result = "C";
                        break;
                }
            }
        });

        ques4Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques4_btn1:
                        ques4Result = "A";
                        break;
                    case R.id.ques4_btn2:
                        ques4Result = "B";
                        break;
                    case R.id.ques4_btn3:
                        ques4Result = "C";
                        break;
                    case R.id.ques4_btn4:
                        ques4Result = "D";
                        break;
                }
            }
        });

        ques5Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques5_btn1:
                        ques5Result = "A";
                        break;
                    case R.id.ques5_btn2:
                        ques5Result = "B";
                        break;
                    case R.id.ques5_btn3:
                        ques5Result = "C";
                        break;
                    case R.id.ques5_btn4:
                        ques5Result = "D";
                        break;
                }
            }
        });

        ques6Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques6_btn1:
                        ques6Result = "A";
                        break;
                    case R.id.ques6_btn2:
                        ques6Result = "B";
                        break;
                    case R.id.ques6_btn3:
                        ques6Result = "C";
                        break;
                    case R.id.ques6_btn4:
                        ques6Result = "D";
                        break;
                }
            }
        });

        ques7Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques7_btn1:
                        ques7Result = "A";
                        break;
                    case R.id.ques7_btn2:
                        ques7Result = "B";
                        break;
                    case R.id.ques7_btn3:
                        ques7Result = "C";
                        break;
                }
            }
        });

        ques8Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques8_btn1:
                        ques8Result = "A";
                        break;
                    case R.id.ques8_btn2:
                        ques8Result = "B";
                        break;
                    case R.id.ques8_btn3:
                        ques8Result = "C";
                        break;
                    case R.id.ques8_btn4:
                        ques8Result = "D";
                        break;
                }
            }
        });

        ques9Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques9_btn1:
                        ques9Result = "A";
                        break;
                    case R.id.ques9_btn2:
                        ques9Result = "B";
                        break;
                    case R.id.ques9_btn3:
                        ques9Result = "C";
                        break;
                    case R.id.ques9_btn4:
                        ques9Result = "D";
                        break;
                    // Question 9 alone has a fifth option, and "E" is the letter showAnswerTip
                    // treats as its correct answer.
                    case R.id.ques9_btn5:
                        ques9Result = "E";
                        break;
                }
            }
        });

        ques10Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques10_btn1:
                        ques10Result = "A";
                        break;
                    case R.id.ques10_btn2:
                        ques10Result = "B";
                        break;
                    case R.id.ques10_btn3:
                        ques10Result = "C";
                        break;
                }
            }
        });
    }


    /**
     * back and btnBack both just finish the activity; save validates the answers and opens the
     * confirmation dialog.
     */
    @OnClick({R.id.back, R.id.save, R.id.btnBack})
    public void onViewClicked(View view) {
        // For questions 6 to 10, s collects the validation message that the check after the switch
        // shows. Questions 1 to 5 show their toast and return directly. In both cases nothing is
        // built or sent while any answer is missing.
        String s = "";
        switch (view.getId()) {
            case R.id.back:
            case R.id.btnBack:
                finish();
                break;
            case R.id.save:
                // Checks run in question order, so only the first unanswered question is reported;
                // for example, with questions 2 and 7 blank, the toast names question two.
                if (TextUtils.isEmpty(ques1Result)) {
                    s = "请选择问题一答案";
                    ToastUtil.showToast(s);
                    return;
                }

                if (TextUtils.isEmpty(ques2Result)) {
                    s = "请选择问题二答案";
                    ToastUtil.showToast(s);
                    return;
                }

                if (TextUtils.isEmpty(ques3Result)) {
                    s = "请选择问题三答案";
                    ToastUtil.showToast(s);
                    return;
                }

                if (TextUtils.isEmpty(ques4Result)) {
                    s = "请选择问题四答案";
                    ToastUtil.showToast(s);
                    return;
                }

                if (TextUtils.isEmpty(ques5Result)) {
                    s = "请选择问题五答案";
                    ToastUtil.showToast(s);
                    return;
                }

                // From here on, break leaves the switch before any answers are built, and the
                // message stored in s is shown at the end of the method.
                if (TextUtils.isEmpty(ques6Result)) {
                    s = "请选择问题六答案";
                    break;
                }

                if (TextUtils.isEmpty(ques7Result)) {
                    s = "请选择问题七答案";
                    break;
                }

                if (TextUtils.isEmpty(ques8Result)) {
                    s = "请选择问题八答案";
                    break;
                }

                if (TextUtils.isEmpty(ques9Result)) {
                    s = "请选择问题九答案";
                    break;
                }

                if (TextUtils.isEmpty(ques10Result)) {
                    s = "请选择问题十答案";
                    break;
                }

                boolean allCorrect = ques1Result.equals("B") && ques2Result.equals("D") && ques3Result.equals("A") &&
                        ques4Result.equals("D") && ques5Result.equals("D") && ques6Result.equals("D") &&
                        ques7Result.equals("A") && ques8Result.equals("D") && ques9Result.equals("E") && ques10Result.equals("C");

                // Each answer becomes one QuestionParams carrying the user id, task id, type and
                // chosen letter. Question ids run from 9 for question one to 18 for question ten,
                // so question n is sent as id n + 8.
                QuestionParams firstParams = new QuestionParams();
                firstParams.setPplIdn(iden);
                firstParams.setTaskId(taskId);
                firstParams.setType(type);
                firstParams.setQuestionId(9);
                firstParams.setUserAnswer(ques1Result);

                QuestionParams secondParams = new QuestionParams();
                secondParams.setPplIdn(iden);
                secondParams.setTaskId(taskId);
                secondParams.setType(type);
                secondParams.setQuestionId(10);
                secondParams.setUserAnswer(ques2Result);

                QuestionParams thirdParams = new QuestionParams();
                thirdParams.setPplIdn(iden);
                thirdParams.setTaskId(taskId);
                thirdParams.setType(type);
                thirdParams.setQuestionId(11);
                thirdParams.setUserAnswer(ques3Result);

                QuestionParams fourthParams = new QuestionParams();
                fourthParams.setPplIdn(iden);
                fourthParams.setTaskId(taskId);
                fourthParams.setType(type);
                fourthParams.setQuestionId(12);
                fourthParams.setUserAnswer(ques4Result);

                QuestionParams fifthParams = new QuestionParams();
                fifthParams.setPplIdn(iden);
                fifthParams.setTaskId(taskId);
                fifthParams.setType(type);
                fifthParams.setQuestionId(13);
                fifthParams.setUserAnswer(ques5Result);

                QuestionParams sixthParams = new QuestionParams();
                sixthParams.setPplIdn(iden);
                sixthParams.setTaskId(taskId);
                sixthParams.setType(type);
                sixthParams.setQuestionId(14);
                sixthParams.setUserAnswer(ques6Result);

                QuestionParams seventhParams = new QuestionParams();
                seventhParams.setPplIdn(iden);
                seventhParams.setTaskId(taskId);
                seventhParams.setType(type);
                seventhParams.setQuestionId(15);
                seventhParams.setUserAnswer(ques7Result);

                QuestionParams eighthParams = new QuestionParams();
                eighthParams.setPplIdn(iden);
                eighthParams.setTaskId(taskId);
                eighthParams.setType(type);
                eighthParams.setQuestionId(16);
                eighthParams.setUserAnswer(ques8Result);

                QuestionParams ninthParams = new QuestionParams();
                ninthParams.setPplIdn(iden);
                ninthParams.setTaskId(taskId);
                ninthParams.setType(type);
                ninthParams.setQuestionId(17);
                ninthParams.setUserAnswer(ques9Result);

                QuestionParams tenthParams = new QuestionParams();
                tenthParams.setPplIdn(iden);
                tenthParams.setTaskId(taskId);
                tenthParams.setType(type);
                tenthParams.setQuestionId(18);
                tenthParams.setUserAnswer(ques10Result);

                // List order follows the question order, ids 9 through 18.
                List<QuestionParams> answerParams = new ArrayList<>();
                answerParams.add(firstParams);
                answerParams.add(secondParams);
                answerParams.add(thirdParams);
                answerParams.add(fourthParams);
                answerParams.add(fifthParams);
                answerParams.add(sixthParams);
                answerParams.add(seventhParams);
                answerParams.add(eighthParams);
                answerParams.add(ninthParams);
                answerParams.add(tenthParams);

                // Nothing is saved here; the list is held by the dialog's confirm listener until
                // the user confirms.
                showTip(answerParams);
                break;
        }

        // s is non-empty only when a question from 6 to 10 was unanswered, because the branch that
        // builds answers never sets it.
        if (!TextUtils.isEmpty(s)) {
            ToastUtil.showToast(s);
        }
    }

    /**
     * Called from the dialog's confirm right after the save request is issued, without waiting for
     * its outcome. All ten labels are shown, but only wrongly answered questions get their text
     * replaced and recoloured, so a correct answer's label keeps its layout text. Every result is
     * non-null here because save validation already passed.
     */
    final void showAnswerTip() {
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


        // Example: picking "A" on question 1 makes tvFirstAnswer read that the correct answer is
        // B, drawn in wrongAnswerColor.
        if (!ques1Result.equals("B")) {
            tvFirstAnswer.setText("正确答案为：B");
            tvFirstAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques2Result.equals("D")) {
            tvSecondAnswer.setText("正确答案为：D");
            tvSecondAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques3Result.equals("A")) {
            tvThirdAnswer.setText("正确答案为：A");
            tvThirdAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques4Result.equals("D")) {
            tvFourthAnswer.setText("正确答案为：D");
            tvFourthAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques5Result.equals("D")) {
            tvFifthAnswer.setText("正确答案为：D");
            tvFifthAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques6Result.equals("D")) {
            tvSixthAnswer.setText("正确答案为：D");
            tvSixthAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques7Result.equals("A")) {
            tvSeventhAnswer.setText("正确答案为：A");
            tvSeventhAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques8Result.equals("D")) {
            tvEighthAnswer.setText("正确答案为：D");
            tvEighthAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques9Result.equals("E")) {
            tvNinthAnswer.setText("正确答案为：E");
            tvNinthAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }

        if (!ques10Result.equals("C")) {
            tvTenthAnswer.setText("正确答案为：C");
            tvTenthAnswer.setTextColor(Color.parseColor(wrongAnswerColor));
        }
    }


    /**
     * Shows the confirmation dialog built from view_questionnaire_tip. Cancel only dismisses it,
     * leaving the answers editable and save available; confirm submits params and reveals the
     * answers.
     */
    private void showTip(List<QuestionParams> params) {
        // Inflated without a parent because the view becomes the dialog's content; its cancel and
        // confirm views are looked up from it below.
        View inflate = View.inflate(this, R.layout.view_questionnaire_tip, null);
        CustomDialog customDialog = new CustomDialog(this, inflate, R.style.MyDialog);
        customDialog.show();
        // With setCancelable(false), the back key or an outside touch does not close the dialog;
        // only the cancel or confirm views do.
        customDialog.setCancelable(false);

        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView confirm = inflate.findViewById(R.id.confirm);

        // The dialog closes first, then the save request goes out, then the answers are revealed
        // on the page behind it.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // Hands all ten answers to the presenter; saveQuestionnaireSuccess and saveFail
                // are the callbacks this view offers for the outcome.
                getMvpPresenter().saveQuestionParams(params);
                // Answers are revealed right away, so they show even if the save fails; save stays
                // visible in that case, so the same answers can be confirmed again.
                showAnswerTip();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }


    /**
     * Starts this screen for a result with request code 0. It puts no taskId or showTaskTip extra,
     * so initData reads null and false for them.
     */
    public static void starFor(Activity activity, String taskKey, String taskScore, String type, String name) {
        Intent intent = new Intent(activity, DiabetesAwarenessActivity.class);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("taskScore", taskScore);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Shows the app's network error string; the save button stays visible, so the user can submit
     * again.
     */
    @Override
    public void saveFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    /**
     * Hiding save and showing btnBack after success removes the way to submit again from this
     * screen and leaves only leaving it.
     */
    @Override
    public void saveQuestionnaireSuccess() {
        ToastUtil.showToast("提交问卷成功");
        save.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        // The clock-in dialog appears only when the launching intent put showTaskTip as true.
        if (mShowTaskTip) {
            AlertDialogUtil.showClockInDialog(this,"");
        }
    }
}
