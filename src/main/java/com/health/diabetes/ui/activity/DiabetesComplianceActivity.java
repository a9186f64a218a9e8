/*
 * Shows an eight-question questionnaire, scores the answers into a compliance label and submits
 * them through the presenter after the user confirms. The task key, score, type and name come from
 * the intent built by starFor; initData reads them together with the user id from mUserInfo.
 * Radio-group listeners record each choice as a letter in the quesNResult fields. The save button
 * checks that all eight are set, builds a Questionnaire.QueryParam and opens a confirmation
 * dialog. That dialog's confirm listener passes the param to QuestionnaireSavePresenter, and the
 * two view callbacks at the end show the outcome.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.health.diabetes.baseframework.presenter.QuestionnaireSavePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.CustomDialog;

@CreatePresenter(QuestionnaireSavePresenter.class)
public class DiabetesComplianceActivity extends BaseActivity<QuestionnaireViews.SaveQuestionnaireView, QuestionnaireSavePresenter> implements QuestionnaireViews.SaveQuestionnaireView {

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
     * Answers 1 to 7 stay null until a button in their group is checked. TextUtils.isEmpty in
     * onViewClicked treats null and the empty string alike.
     */
    private String ques1Result;
    private String ques2Result;
    private String ques3Result;
    private String ques4Result;
    private String ques5Result;
    private String ques6Result;
    private String ques7Result;

    private String ques8Result = "";
    /**
     * initData replaces these defaults with getStringExtra results, which are null for any extra
     * the intent lacks.
     */
    private String taskKey = "";
    private String taskScore = "";
    /**
     * User id sent as PplIdn. It is empty when mUserInfo has no "iden" entry.
     */
    private String iden;
    private String taskType;
    private String taskName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diabetes_compliance;
    }

    /**
     * Binding fills the RadioGroup fields that initListener dereferences, so it must have happened
     * before initData runs or the groups are null.
     */
    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskType = getIntent().getStringExtra("type");
        taskName = getIntent().getStringExtra("name");

        iden = mUserInfo.getString("iden", "");
        initListener();
    }

    /**
     * Attaches one listener per group that turns the checked button id into a letter. An id not
     * listed, such as -1 when a group's check is cleared, falls through and leaves the previous
     * letter in place.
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
                }
            }
        });ques2Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques2_btn1:
                        ques2Result = "A";
                        break;
                    case R.id.ques2_btn2:
                        ques2Result = "B";
                        break;
                }
            }
        });ques3Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques3_btn1:
                        ques3Result = "A";
                        break;
                    case R.id.ques3_btn2:
                        ques3Result = "B";
                        break;
                }
            }
        });ques4Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques4_btn1:
                        ques4Result = "A";
                        break;
                    case R.id.ques4_btn2:
                        ques4Result = "B";
                        break;
                }
            }
        });ques5Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques5_btn1:
                        ques5Result = "A";
                        break;
                    case R.id.ques5_btn2:
                        ques5Result = "B";
                        break;
                }
            }
        });ques6Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques6_btn1:
                        ques6Result = "A";
                        break;
                    case R.id.ques6_btn2:
                        ques6Result = "B";
                        break;
                }
            }
        });ques7Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques7_btn1:
                        ques7Result = "A";
                        break;
                    case R.id.ques7_btn2:
                        ques7Result = "B";
                        break;
                }
            }
        });
        ques8Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Question 8 alone offers five choices, A to E, and it is scored the opposite way
                // from the other seven.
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
                    case R.id.ques8_btn5:
                        ques8Result = "E";
                        break;
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        // Save checks the questions in order and shows a toast only for the first one left
        // unanswered, so the equals calls below never run on a null answer.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                if (TextUtils.isEmpty(ques1Result)) {
                    ToastUtil.showToast("请选择问题一答案");
                } else if (TextUtils.isEmpty(ques2Result)) {
                    ToastUtil.showToast("请选择问题二答案");
                } else if (TextUtils.isEmpty(ques3Result)) {
                    ToastUtil.showToast("请选择问题三答案");
                } else if (TextUtils.isEmpty(ques4Result)) {
                    ToastUtil.showToast("请选择问题四答案");
                } else if (TextUtils.isEmpty(ques5Result)) {
                    ToastUtil.showToast("请选择问题五答案");
                } else if (TextUtils.isEmpty(ques6Result)) {
                    ToastUtil.showToast("请选择问题六答案");
                } else if (TextUtils.isEmpty(ques7Result)) {
                    ToastUtil.showToast("请选择问题七答案");
                } else if (TextUtils.isEmpty(ques8Result)) {
                    ToastUtil.showToast("请选择问题八答案");
                } else {
                    Questionnaire.QueryParam param = new Questionnaire.QueryParam();

                    // questions 1-7 count when answered "A", question 8 counts unless answered "A"
                    int score = 0;
                    // Each line adds 0 or 1, so the score ranges from 0 to 8. Example: answers
                    // A,B,B,A,B,B,B plus C for question 8 give 1+1+1 = 3. All B plus A for
                    // question 8 give 0.
                    score += ques1Result.equals("A") ? 1 : 0;
                    score += ques2Result.equals("A") ? 1 : 0;
                    score += ques3Result.equals("A") ? 1 : 0;
                    score += ques4Result.equals("A") ? 1 : 0;
                    score += ques5Result.equals("A") ? 1 : 0;
                    score += ques6Result.equals("A") ? 1 : 0;
                    score += ques7Result.equals("A") ? 1 : 0;
                    score += ques8Result.equals("A") ? 0 : 1;


                    // A score of 0 gives "高依从度", 1 or 2 gives "中依从度", and 3 to 8 gives "低依从度". The
                    // example score of 3 above therefore gets "低依从度".
                    param.setQueRes(score==0?"高依从度":score>=1&&score<=2?"中依从度":"低依从度");
                    // Launch data and user id from initData are sent unchanged, and may be null if
                    // an extra was absent.
                    param.setPplIdn(iden);
                    param.setPlaCod(taskKey);
                    param.setPlaSco(taskScore);
                    param.setQueTyp(taskType);
                    param.setQueNam(taskName);
                    param.setQueQ1(ques1Result);
                    param.setQueQ2(ques2Result);
                    param.setQueQ3(ques3Result);
                    param.setQueQ4(ques4Result);
                    param.setQueQ5(ques5Result);
                    param.setQueQ6(ques6Result);
                    param.setQueQ7(ques7Result);
                    param.setQueQ8(ques8Result);
                    // This form has only eight questions, so the ninth and tenth answer slots are
                    // sent empty.
                    param.setQueQ9("");
                    param.setQueQ10("");

                    // Nothing is saved yet. Saving waits for the dialog's confirm button.
                    showTip(param);
                }
                break;
        }
    }

    /**
     * The param is handed to the confirm listener as built here, with no further checks.
     */
    private void showTip(final Questionnaire.QueryParam param) {
        View dialogView = View.inflate(this, R.layout.view_questionnaire_tip, null);
        final CustomDialog dialog = new CustomDialog(this, dialogView, R.style.MyDialog);
        dialog.show();
        // With setCancelable(false) the user cannot back out of the dialog. That leaves confirm
        // (dismiss, then save) and cancel (dismiss only, answers kept) as the ways to close it.
        dialog.setCancelable(false);

        // Both buttons are looked up on the inflated dialog view, not on the activity layout.
        TextView confirm = dialogView.findViewById(R.id.confirm);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        confirm.setOnClickListener(new ComplianceConfirmClickListener(this, dialog, param));
        cancel.setOnClickListener(new ComplianceCancelClickListener(this, dialog));

    }

    /**
     * View callback for a completed save. Finishing returns to the activity that called starFor.
     */
    @Override
    public void saveQuestionnaireSuccess() {
        ToastUtil.showToast("保存成功");
        finish();
    }

    /**
     * On failure the activity stays open with every answer kept, so the user can press save and
     * confirm again.
     */
    @Override
    public void saveFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    /**
     * Opens the questionnaire with request code 0. The four strings become the extras that
     * initData reads back under the same keys.
     */
    public static void starFor(Activity activity, String taskKey, String taskScore, String type, String name) {
        Intent intent = new Intent(activity, DiabetesComplianceActivity.class);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("taskScore", taskScore);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, 0);
    }
}
