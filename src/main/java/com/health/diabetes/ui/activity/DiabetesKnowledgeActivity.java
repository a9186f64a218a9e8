/*
 * Runs a nine-question quiz screen and submits the answers through the attached presenter.
 * Questions 1–3 and 5–8 are groups of check boxes that are read only when Save is pressed.
 * Questions 4 and 9 are radio groups whose listeners store a letter in a field as soon as the
 * selection changes. Save first checks that every question has an answer, then turns each group
 * into a comma-separated letter string, wraps the nine strings in QuestionParams objects and asks
 * for confirmation in a dialog. Confirming hands the list to the presenter and reveals the correct
 * answers for questions 1, 2, 3 and 5; the presenter reports back through saveFail or
 * saveQuestionnaireSuccess.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * The CreatePresenter annotation names QuestionnaireSavePresenter, reached through
 * getMvpPresenter, and the activity itself is the view that receives its save callbacks.
 */
@CreatePresenter(QuestionnaireSavePresenter.class)
public class DiabetesKnowledgeActivity extends BaseActivity<QuestionnaireViews.SaveQuestionnaireView, QuestionnaireSavePresenter> implements QuestionnaireViews.SaveQuestionnaireView {
    /**
     * These defaults last only until initData runs, which replaces them with whatever
     * getStringExtra returns, and that is null when the extra is absent.
     */
    private String taskKey = "";
    private String taskScore = "";
    private String taskType;
    private String taskName;
    private String iden;
    /**
     * When true, a successful save also opens the clock-in dialog; it is read from the
     * "showTaskTip" extra with false as the default.
     */
    private boolean mShowTaskTip;
    /**
     * Answer text views exist only under questions 1, 2, 3 and 5, the only questions showAnswerTip
     * checks.
     */
    @BindView(R.id.tv_first_answer)
    TextView tvFirstAnswer;
    @BindView(R.id.ques1_cb1)
    CheckBox ques1Cb1;
    @BindView(R.id.ques1_cb2)
    CheckBox ques1Cb2;
    @BindView(R.id.ques1_cb3)
    CheckBox ques1Cb3;
    @BindView(R.id.tv_second_answer)
    TextView tvSecondAnswer;
    @BindView(R.id.ques2_cb1)
    CheckBox ques2Cb1;
    @BindView(R.id.ques2_cb2)
    CheckBox ques2Cb2;
    @BindView(R.id.ques2_cb3)
    CheckBox ques2Cb3;
    @BindView(R.id.ques2_cb4)
    CheckBox ques2Cb4;
    @BindView(R.id.tv_third_answer)
    TextView tvThirdAnswer;
    @BindView(R.id.ques3_cb1)
    CheckBox ques3Cb1;
    @BindView(R.id.ques3_cb2)
    CheckBox ques3Cb2;
    @BindView(R.id.ques3_cb3)
    CheckBox ques3Cb3;
    @BindView(R.id.ques4_rg)
    RadioGroup ques4Rg;
    @BindView(R.id.tv_fifth_answer)
    TextView tvFifthAnswer;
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
    @BindView(R.id.ques9_rg)
    RadioGroup ques9Rg;
    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.save)
    Button save;
    /**
     * Letters chosen for the check-box questions, in ascending order joined by commas, such as
     * "A,C"; they are rebuilt from the boxes on each Save press.
     */
    private String ques1Result;
    private String ques2Result;
    private String ques3Result;
    /**
     * Set by the question-4 radio listener; it starts null, which TextUtils.isEmpty treats as
     * unanswered.
     */
    private String ques4Result;
    private String ques5Result;
    private String ques6Result;
    private String ques7Result;
    private String ques8Result;
    /**
     * Sent as the type of every QuestionParams built on Save.
     */
    private int type = 3;
    /**
     * Set by the question-9 radio listener; it starts empty, so the Save check treats it as
     * unanswered until a button is picked.
     */
    private String ques9Result = "";
    /**
     * Sent with every answer; initData overwrites it from the "taskId" extra.
     */
    private String taskId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_diabetes_knowledge;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // ButterKnife fills every @BindView field and wires the @OnClick handler here;
        // initListener dereferences ques4Rg and ques9Rg, so they must be bound before initData
        // calls it.
        ButterKnife.bind(this);
    }

    /**
     * Reads the launch extras and the stored identity, then attaches the radio listeners. String
     * extras missing from the Intent come back as null. starFor sets taskKey, taskScore, type and
     * name only, so on that path taskId is null and showTaskTip is false.
     */
    @Override
    protected void initData() {
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskType = getIntent().getStringExtra("type");
        taskName = getIntent().getStringExtra("name");
        // The "iden" value from mUserInfo, defaulting to empty, becomes the person identifier on
        // every QuestionParams.
        iden = mUserInfo.getString("iden", "");
        taskId = getIntent().getStringExtra("taskId");
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip", false);
        initListener();
    }

    //设置点击监听器
    private void initListener() {
        // Maps each radio button id to a letter as soon as the checked button changes; an id not
        // listed, including -1 when the group is cleared, leaves the previous letter in place.
        ques4Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.ques4_btn1:
                        DiabetesKnowledgeActivity.this.ques4Result = "A";
                        break;
                    case R.id.ques4_btn2:
                        DiabetesKnowledgeActivity.this.ques4Result = "B";
                        break;
                    case R.id.ques4_btn3:
                        DiabetesKnowledgeActivity.this.ques4Result = "C";
                        break;
                    case R.id.ques4_btn4:
                        DiabetesKnowledgeActivity.this.ques4Result = "D";
                        break;
                    default:
                        break;
                }
            }
        });
        // Question 9 has three options, so only A to C can be stored.
        ques9Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.ques9_btn1:
                        DiabetesKnowledgeActivity.this.ques9Result = "A";
                        break;
                    case R.id.ques9_btn2:
                        DiabetesKnowledgeActivity.this.ques9Result = "B";
                        break;
                    case R.id.ques9_btn3:
                        DiabetesKnowledgeActivity.this.ques9Result = "C";
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @OnClick({R.id.back, R.id.btnBack, R.id.save})
    public void onViewClicked(View view) {
        // Both back buttons close the screen. Save validates, builds the answer list and opens the
        // confirmation dialog without sending anything yet.
        switch (view.getId()) {
            case R.id.back:
            case R.id.btnBack:
                finish();
                break;
            case R.id.save:
                // Checks run in question order and stop at the first question with nothing chosen,
                // so only that one is named in the toast; with questions 1 and 2 answered and 3
                // blank, the hint asks for question three even if later ones are blank too.
                String hint = "";
                if (!ques1Cb1.isChecked() && !ques1Cb2.isChecked() && !ques1Cb3.isChecked()) {
                    hint = "请选择问题一答案";
                } else if (!ques2Cb1.isChecked() && !ques2Cb2.isChecked() && !ques2Cb3.isChecked() && !ques2Cb4.isChecked()) {
                    hint = "请选择问题二答案";
                } else if (!ques3Cb1.isChecked() && !ques3Cb2.isChecked() && !ques3Cb3.isChecked()) {
                    hint = "请选择问题三答案";
                } else if (TextUtils.isEmpty(ques4Result)) {
                     hint = "请选择问题四答案";
                } else if (!ques5Cb1.isChecked() && !ques5Cb2.isChecked() && !ques5Cb3.isChecked() && !ques5Cb4.isChecked()) {
                    hint = "请选择问题五答案";
                }
                else if (!ques6Cb1.isChecked() && !ques6Cb2.isChecked() && !ques6Cb3.isChecked() && !ques6Cb4.isChecked()&& !ques6Cb5.isChecked()&& !ques6Cb6.isChecked()) {
                    hint = "请选择问题六答案";
                }
                else if (!ques7Cb1.isChecked() && !ques7Cb2.isChecked() && !ques7Cb3.isChecked() && !ques7Cb4.isChecked()&& !ques7Cb5.isChecked()&& !ques7Cb6.isChecked()&& !ques7Cb7.isChecked()) {
                    hint = "请选择问题七答案";
                }
                else if (!ques8Cb1.isChecked() && !ques8Cb2.isChecked() && !ques8Cb3.isChecked() && !ques8Cb4.isChecked()&& !ques8Cb5.isChecked()) {
                    hint = "请选择问题八答案";
                }
                else if (TextUtils.isEmpty(ques9Result)) {
                    hint = "请选择问题九答案";
                }
                // Any hint means a question is unanswered; the toast is shown and nothing is built
                // or sent.
                if (!TextUtils.isEmpty(hint)) {
                    ToastUtil.showToast(hint);
                    return;
                }
                // rebuild the answers from the check boxes on every save
                ques1Result = ques2Result = ques3Result = ques5Result = ques6Result = ques7Result = ques8Result = null;
                //1
                if (ques1Cb1.isChecked()){
                    ques1Result="A";
                }
                if (ques1Cb2.isChecked()) {
                    ques1Result = (TextUtils.isEmpty(ques1Result))? "B" :ques1Result+ ",B";
                }
                if (ques1Cb3.isChecked()) {
                    ques1Result = (TextUtils.isEmpty(ques1Result))? "C" :ques1Result+ ",C";
                }
                //2
                if (ques2Cb1.isChecked()){
                    ques2Result="A";
                }
                if (ques2Cb2.isChecked()) {
                    ques2Result = (TextUtils.isEmpty(ques2Result))? "B" :ques2Result+ ",B";
                }
                if (ques2Cb3.isChecked()) {
                    ques2Result = (TextUtils.isEmpty(ques2Result))? "C" :ques2Result+ ",C";
                }
                if (ques2Cb4.isChecked()) {
                    ques2Result = (TextUtils.isEmpty(ques2Result))? "D" :ques2Result+ ",D";
                }
                //3
                if (ques3Cb1.isChecked()){
                    ques3Result="A";
                }
                if (ques3Cb2.isChecked()) {
                    ques3Result = (TextUtils.isEmpty(ques3Result))? "B" :ques3Result+ ",B";
                }
                if (ques3Cb3.isChecked()) {
                    ques3Result = (TextUtils.isEmpty(ques3Result))? "C" :ques3Result+ ",C";
                }
                //5
                if (ques5Cb1.isChecked()){
                    ques5Result="A";
                }
                if (ques5Cb2.isChecked()) {
                    ques5Result = (TextUtils.isEmpty(ques5Result))? "B" :ques5Result+ ",B";
                }
                if (ques5Cb3.isChecked()) {
                    ques5Result = (TextUtils.isEmpty(ques5Result))? "C" :ques5Result+ ",C";
                }
                if (ques5Cb4.isChecked()) {
                    ques5Result = (TextUtils.isEmpty(ques5Result))? "D" :ques5Result+ ",D";
                }
                //6
                if (ques6Cb1.isChecked()){
                    ques6Result="A";
                }
                if (ques6Cb2.isChecked()) {
                    ques6Result = (TextUtils.isEmpty(ques6Result))? "B" :ques6Result+ ",B";
                }
                if (ques6Cb3.isChecked()) {
                    ques6Result = (TextUtils.isEmpty(ques6Result))? "C" :ques6Result+ ",C";
                }
                if (ques6Cb4.isChecked()) {
                    ques6Result = (TextUtils.isEmpty(ques6Result))? "D" :ques6Result+ ",D";
                }
                if (ques6Cb5.isChecked()) {
                    ques6Result = (TextUtils.isEmpty(ques6Result))? "E" :ques6Result+ ",E";
                }
                if (ques6Cb6.isChecked()) {
                    ques6Result = (TextUtils.isEmpty(ques6Result))? "F" :ques6Result+ ",F";
                }
                //7
                if (ques7Cb1.isChecked()){
                    ques7Result="A";
                }
                if (ques7Cb2.isChecked()) {
                    ques7Result = (TextUtils.isEmpty(ques7Result))? "B" :ques7Result+ ",B";
                }
                if (ques7Cb3.isChecked()) {
                    ques7Result = (TextUtils.isEmpty(ques7Result))? "C" :ques7Result+ ",C";
                }
                if (ques7Cb4.isChecked()) {
                    ques7Result = (TextUtils.isEmpty(ques7Result))? "D" :ques7Result+ ",D";
                }
                if (ques7Cb5.isChecked()) {
                    ques7Result = (TextUtils.isEmpty(ques7Result))? "E" :ques7Result+ ",E";
                }
                if (ques7Cb6.isChecked()) {
                    ques7Result = (TextUtils.isEmpty(ques7Result))? "F" :ques7Result+ ",F";
                }
                if (ques7Cb7.isChecked()) {
                    ques7Result = (TextUtils.isEmpty(ques7Result))? "G" :ques7Result+ ",G";
                }
                //8
                if (ques8Cb1.isChecked()){
                    ques8Result="A";
                }
                if (ques8Cb2.isChecked()) {
                    ques8Result = (TextUtils.isEmpty(ques8Result))? "B" :ques8Result+ ",B";
                }
                if (ques8Cb3.isChecked()) {
                    ques8Result = (TextUtils.isEmpty(ques8Result))? "C" :ques8Result+ ",C";
                }
                if (ques8Cb4.isChecked()) {
                    ques8Result = (TextUtils.isEmpty(ques8Result))? "D" :ques8Result+ ",D";
                }
                if (ques8Cb5.isChecked()) {
                    ques8Result = (TextUtils.isEmpty(ques8Result))? "E" :ques8Result+ ",E";
                }
                //1
                QuestionParams questionParams1 = new QuestionParams();
                questionParams1.setPplIdn(iden);
                questionParams1.setTaskId(taskId);
                questionParams1.setType(type);
                questionParams1.setQuestionId(19);
                questionParams1.setUserAnswer(ques1Result);
                //2
                QuestionParams questionParams2 = new QuestionParams();
                questionParams2.setPplIdn(iden);
                questionParams2.setTaskId(taskId);
                questionParams2.setType(type);
                questionParams2.setQuestionId(20);
                questionParams2.setUserAnswer(ques2Result);
                //3
                QuestionParams questionParams3 = new QuestionParams();
                questionParams3.setPplIdn(iden);
                questionParams3.setTaskId(taskId);
                questionParams3.setType(type);
                questionParams3.setQuestionId(21);
                questionParams3.setUserAnswer(ques3Result);
                //4
                QuestionParams questionParams4 = new QuestionParams();
                questionParams4.setPplIdn(iden);
                questionParams4.setTaskId(taskId);
                questionParams4.setType(type);
                questionParams4.setQuestionId(22);
                questionParams4.setUserAnswer(ques4Result);
                //5
                QuestionParams questionParams5 = new QuestionParams();
                questionParams5.setPplIdn(iden);
                questionParams5.setTaskId(taskId);
                questionParams5.setType(type);
                questionParams5.setQuestionId(23);
                questionParams5.setUserAnswer(ques5Result);
                //6
                QuestionParams questionParams6 = new QuestionParams();
                questionParams6.setPplIdn(iden);
                questionParams6.setTaskId(taskId);
                questionParams6.setType(type);
                questionParams6.setQuestionId(24);
                questionParams6.setUserAnswer(ques6Result);
                //7
                QuestionParams questionParams7 = new QuestionParams();
                questionParams7.setPplIdn(iden);
                questionParams7.setTaskId(taskId);
                questionParams7.setType(type);
                questionParams7.setQuestionId(25);
                questionParams7.setUserAnswer(ques7Result);
                //8
                QuestionParams questionParams8 = new QuestionParams();
                questionParams8.setPplIdn(iden);
                questionParams8.setTaskId(taskId);
                questionParams8.setType(type);
                questionParams8.setQuestionId(26);
                questionParams8.setUserAnswer(ques8Result);
                //9
                QuestionParams questionParams9 = new QuestionParams();
                questionParams9.setPplIdn(iden);
                questionParams9.setTaskId(taskId);
                questionParams9.setType(type);
                questionParams9.setQuestionId(27);
                questionParams9.setUserAnswer(ques9Result);
                // The list keeps question order, ids 19 through 27, and showTip holds it until the
                // user confirms.
                List<QuestionParams> list = new ArrayList<>();
                list.add(questionParams1);
                list.add(questionParams2);
                list.add(questionParams3);
                list.add(questionParams4);
                list.add(questionParams5);
                list.add(questionParams6);
                list.add(questionParams7);
                list.add(questionParams8);
                list.add(questionParams9);
                // Nothing goes to the presenter here; saving waits for the dialog's confirm
                // button.
                showTip(list);
                break;
        }
    }

    /**
     * Shows the answer lines for questions 1, 2, 3 and 5, and where the stored string differs from
     * the expected one, writes the correct letters in the given color. It compares the exact
     * strings built by onViewClicked, so order and commas matter: question 2 counts as right only
     * when all four boxes are ticked, giving "A,B,C,D". Where the answer matches, the view becomes
     * visible with whatever text it already has. Call it only after Save has filled these fields;
     * before that they are null and equals would throw a NullPointerException.
     */
    void showAnswerTip() {
        tvFirstAnswer.setVisibility(View.VISIBLE);
        tvSecondAnswer.setVisibility(View.VISIBLE);
        tvThirdAnswer.setVisibility(View.VISIBLE);
        tvFifthAnswer.setVisibility(View.VISIBLE);
        if (!ques1Result.equals("B")) {
            tvFirstAnswer.setText("正确答案为：B");
            tvFirstAnswer.setTextColor(Color.parseColor("#ED4014"));
        }
        if (!ques2Result.equals("A,B,C,D")) {
            tvSecondAnswer.setText("正确答案为：ABCD");
            tvSecondAnswer.setTextColor(Color.parseColor("#ED4014"));
        }
        if (!ques3Result.equals("A,B,C")) {
            tvThirdAnswer.setText("正确答案为：ABC");
            tvThirdAnswer.setTextColor(Color.parseColor("#ED4014"));
        }
        if (!ques5Result.equals("A,B,C,D")) {
            tvFifthAnswer.setText("正确答案为：ABCD");
            tvFifthAnswer.setTextColor(Color.parseColor("#ED4014"));
        }
    }

    /**
     * Builds the confirmation dialog from view_questionnaire_tip and keeps the prepared list in
     * the listeners' closure, so the answers sent are the ones read when Save was pressed.
     */
    private void showTip(final List<QuestionParams> list) {
        View view = View.inflate(DiabetesKnowledgeActivity.this, R.layout.view_questionnaire_tip, null);
        final CustomDialog dialog = new CustomDialog(DiabetesKnowledgeActivity.this, view, R.style.MyDialog);
        dialog.show();
        // With cancelling turned off, the confirm and cancel buttons are the intended way to close
        // the dialog.
        dialog.setCancelable(false);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer lines are revealed right after the save request returns, without
                // waiting for saveFail or saveQuestionnaireSuccess, so they appear whether or not
                // the save succeeds.
                dialog.dismiss();
                getMvpPresenter().saveQuestionParams(list);
                showAnswerTip();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog; the built list is dropped, and pressing Save
                // again rebuilds it from the current boxes.
                dialog.dismiss();
            }
        });
    }

    //网络错误
    @Override
    public void saveFail() {
        // Called by the presenter when saving fails; only a toast is shown, so the Save button
        // stays visible for another try.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    //保存成功
    @Override
    public void saveQuestionnaireSuccess() {
        // Hiding Save removes the way to submit again from this screen, and the back button
        // replaces it. The clock-in dialog appears only when the launch set showTaskTip.
        ToastUtil.showToast("保存成功");
        save.setVisibility(View.GONE);
        btnBack.setVisibility(View.VISIBLE);
        if (mShowTaskTip) {
            AlertDialogUtil.showClockInDialog(this,"");
        }
    }

    /**
     * Starts this screen for a result with request code 0, passing the task key, score, type and
     * name under the extra keys initData reads; taskId and showTaskTip are not set on this path.
     */
    public static void starFor(Activity context, String taskKey, String taskScore, String type, String taskName){
         Intent intent=new Intent(context,DiabetesKnowledgeActivity.class);
         intent.putExtra("taskKey",taskKey);
         intent.putExtra("taskScore",taskScore);
         intent.putExtra("type",type);
         intent.putExtra("name",taskName);
         context.startActivityForResult(intent,0);
    }
}
