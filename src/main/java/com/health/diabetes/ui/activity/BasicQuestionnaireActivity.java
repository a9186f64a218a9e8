/*
 * Collects a basic questionnaire (sex, birth date, ethnicity, marriage, education, job, yearly
 * hospital visits and medical spending) and submits it through QuestionnaireSavePresenter. starFor
 * launches the screen with task extras. initData reads those extras and the user's iden, and
 * gathers the twelve job views into mJobs, so that setJobSelected and getJobSelected treat them as
 * one single-choice group. Pressing save checks each answer in a fixed order, turns each into a
 * QuestionParams with question ids 1 to 8, and opens a confirmation dialog. The dialog's confirm
 * listener dismisses it and hands the list to the presenter; saveQuestionnaireSuccess and saveFail
 * are the view callbacks that report the outcome.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.QuestionnaireSavePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.PickerData;
import com.health.diabetes.entity.QuestionParams;
import com.health.diabetes.util.AlertDialogUtil;
import com.health.diabetes.util.PickerUtil;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Names QuestionnaireSavePresenter as this screen's presenter type, which is the type
 * TipConfirmListener casts getMvpPresenter() to before submitting.
 */
@CreatePresenter(QuestionnaireSavePresenter.class)
public class BasicQuestionnaireActivity extends BaseActivity<QuestionnaireViews.SaveQuestionnaireView, QuestionnaireSavePresenter> implements QuestionnaireViews.SaveQuestionnaireView {
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_women)
    RadioButton rbSexWomen;
    /**
     * Starts as an empty string, but initData replaces it with getStringExtra, which returns null
     * when the intent lacks the extra.
     */
    private String taskKey = "";
    private String taskScore = "";

    private List<PickerData> sexList;
    private List<PickerData> nationList;
    private List<PickerData> marryList;
    private List<PickerData> educationList;
    private List<PickerData> jobList;

    /**
     * User identifier copied into every QuestionParams as PplIdn; initData reads it from mUserInfo
     * with an empty-string default.
     */
    private String iden;
    private String taskType;
    private String taskName;
    /**
     * initData overwrites this default with the "taskId" extra, which starFor never puts, so
     * launches through starFor leave it null.
     */
    private String taskId = "";
    /**
     * Written unchanged into all eight QuestionParams built on save.
     */
    private int type = 1;
    @BindView(R.id.rb_nation_ethnic_han)
    RadioButton rbNationEthnicHan;
    @BindView(R.id.rb_nation_others)
    RadioButton rbNationOthers;
    @BindView(R.id.rb_matrimony_spinsterhood)
    RadioButton rbMatrimonySpinsterhood;
    @BindView(R.id.rb_matrimony_divorced)
    RadioButton rbMatrimonyDivorced;
    @BindView(R.id.rb_matrimony_married)
    RadioButton rbMatrimonyMarried;
    @BindView(R.id.rb_matrimony_wid)
    RadioButton rbMatrimonyWid;
    @BindView(R.id.rb_education_never)
    RadioButton rbEducationNever;
    @BindView(R.id.rb_education_primary)
    RadioButton rbEducationPrimary;
    @BindView(R.id.rb_education_junior_middle)
    RadioButton rbEducationJuniorMiddle;
    @BindView(R.id.rb_education_senior_high)
    RadioButton rbEducationSeniorHigh;
    @BindView(R.id.rb_education_junior_college)
    RadioButton rbEducationJuniorCollege;
    @BindView(R.id.rb_education_university)
    RadioButton rbEducationUniversity;
    /**
     * Position in this list is the job index used by setJobSelected, so its order must match the
     * indices passed in onViewClicked.
     */
    private ArrayList<TextView> mJobs;
    @BindView(R.id.tvJobLaborer)
    TextView tvJobLaborer;
    @BindView(R.id.tvJobPeasant)
    TextView tvJobPeasant;
    @BindView(R.id.tvJobScience)
    TextView tvJobScience;
    @BindView(R.id.tvJobAdministration)
    TextView tvJobAdministration;
    @BindView(R.id.tvJobTeacher)
    TextView tvJobTeacher;
    @BindView(R.id.tvJobBusiness)
    TextView tvJobBusiness;
    @BindView(R.id.tvJobMedical)
    TextView tvJobMedical;
    @BindView(R.id.tvJobStudent)
    TextView tvJobStudent;
    @BindView(R.id.tvJobSoldier)
    TextView tvJobSoldier;
    @BindView(R.id.tvJobHouseholdDuties)
    TextView tvJobHouseholdDuties;
    @BindView(R.id.tvJobIndividual)
    TextView tvJobIndividual;
    @BindView(R.id.tvJobOther)
    TextView tvJobOther;
    @BindView(R.id.et_expenditure)
    TextView etExpenditure;
    @BindView(R.id.et_hospital_count)
    TextView etHospitalCount;
    /**
     * Chooses what happens after a successful save: show the clock-in dialog when true, or finish
     * when false.
     */
    private boolean mShowTaskTip;

    /**
     * Starts the screen for a result with request code 0. It puts only taskKey, taskScore, type
     * and name, so "taskId" and "showTaskTip" must be added by any caller that needs them.
     */
    public static void starFor(Activity activity, String taskKey, String taskScore, String type, String name) {
        Intent intent = new Intent(activity, BasicQuestionnaireActivity.class);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("taskScore", taskScore);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields; initData later copies the job views into
        // mJobs, so binding must already have happened by then.
        ButterKnife.bind(this);
        sexList = new ArrayList<>();
        nationList = new ArrayList<>();
        marryList = new ArrayList<>();
        educationList = new ArrayList<>();
        jobList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskType = getIntent().getStringExtra("type");
        taskName = getIntent().getStringExtra("name");
        taskId = getIntent().getStringExtra("taskId");
        // The extra defaults to false, so a successful save finishes the screen unless a caller
        // set it.
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip", false);
        iden = mUserInfo.getString("iden", "");

        // Option labels for each question. The save handler writes matching literal strings as
        // answers rather than reading them from these lists.
        sexList.add(new PickerData("男"));
        sexList.add(new PickerData("女"));
        nationList.add(new PickerData("汉族"));
        nationList.add(new PickerData("其他"));
        marryList.add(new PickerData("未婚"));
        marryList.add(new PickerData("已婚"));
        marryList.add(new PickerData("离异"));
        marryList.add(new PickerData("丧偶"));
        educationList.add(new PickerData("未受过教育"));
        educationList.add(new PickerData("小学"));
        educationList.add(new PickerData("初中"));
        educationList.add(new PickerData("高中或中专"));
        educationList.add(new PickerData("大专"));
        educationList.add(new PickerData("大学及以上"));

        jobList.add(new PickerData("工人"));
        jobList.add(new PickerData("农民"));
        jobList.add(new PickerData("科技"));
        jobList.add(new PickerData("行政"));
        jobList.add(new PickerData("教师"));
        jobList.add(new PickerData("金融、商业"));
        jobList.add(new PickerData("医务"));
        jobList.add(new PickerData("学生"));
        jobList.add(new PickerData("军人"));
        jobList.add(new PickerData("家务"));
        jobList.add(new PickerData("个体"));
        jobList.add(new PickerData("其他"));

        // The add order gives laborer index 0 through other at index 11, matching the case labels
        // in onViewClicked.
        mJobs = new ArrayList<>();
        mJobs.add(tvJobLaborer);
        mJobs.add(tvJobPeasant);
        mJobs.add(tvJobScience);
        mJobs.add(tvJobAdministration);
        mJobs.add(tvJobTeacher);
        mJobs.add(tvJobBusiness);
        mJobs.add(tvJobMedical);
        mJobs.add(tvJobStudent);
        mJobs.add(tvJobSoldier);
        mJobs.add(tvJobHouseholdDuties);
        mJobs.add(tvJobIndividual);
        mJobs.add(tvJobOther);
    }

    // Marks only the job view at the given index as selected
    private void setJobSelected(int index){
        int length = mJobs.size();
        // An index past the end leaves the current selection as it is instead of clearing it.
        if(index >= length)
            return;

        // Selection is exclusive: for index 3 the loop calls setSelected(false) on views 0, 1, 2
        // and 4 to 11, and setSelected(true) only on the administration view.
        for(int i = 0; i < length; ++i){
            TextView textView = mJobs.get(i);
            textView.setSelected(i == index);
        }
    }

    /**
     * Returns the trimmed text of the first selected job view, or null when none is selected. The
     * save handler treats null as "no job chosen", and the view text is stored as the answer.
     */
    private String getJobSelected(){
        int length = mJobs.size();
        for(int i = 0; i < length; ++i){
            TextView textView = mJobs.get(i);
            if(textView.isSelected())
                return textView.getText().toString().trim();
        }
        return null;
    }


    /**
     * One handler serves back, save, the birth field and all twelve job views; the dispatch is by
     * view id.
     */
    @OnClick({R.id.back, R.id.save, R.id.tv_birth,
            R.id.tvJobLaborer, R.id.tvJobPeasant, R.id.tvJobScience, R.id.tvJobAdministration,
            R.id.tvJobTeacher, R.id.tvJobBusiness, R.id.tvJobMedical, R.id.tvJobStudent,
            R.id.tvJobSoldier, R.id.tvJobHouseholdDuties, R.id.tvJobIndividual, R.id.tvJobOther,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Checks run in a fixed order: sex, birth, ethnicity, marriage, education, job,
            // hospital visits, expenditure. The first missing answer shows a toast and returns, so
            // nothing is submitted until all eight are present.
            case R.id.save:
                String sex = null;
                String nation = null;
                String marriage = null;
                String education = null;
                String job = null;

                // The else-if below means that if both buttons report checked, the man answer
                // wins; if neither does, the method stops here.
                boolean man = rbSexMan.isChecked();
                boolean women = rbSexWomen.isChecked();
                if (!man && !women) {
                    ToastUtil.showToast("请选择性别");
                    return;
                }else{
                    QuestionParams sexParams = new QuestionParams();
                    sexParams.setPplIdn(iden);
                    sexParams.setTaskId(taskId);
                    sexParams.setType(type);
                    sexParams.setQuestionId(1);
                    if(man){
                        sex = "男";
                        sexParams.setUserAnswer(sex);
                    }
                    else if(women){
                        sex = "女";
                        sexParams.setUserAnswer(sex);
                    }
                    // The birth date is read as display text from tvBirth, the view the date
                    // picker is given, and is only checked for being non-empty after trimming.
                    String birth = tvBirth.getText().toString().trim();
                    if (TextUtils.isEmpty(birth)) {
                        ToastUtil.showToast("请选择生日");
                        return;
                    }else{
                        QuestionParams birthParams = new QuestionParams();
                        birthParams.setPplIdn(iden);
                        birthParams.setTaskId(taskId);
                        birthParams.setType(type);
                        birthParams.setQuestionId(2);
                        birthParams.setUserAnswer(birth);

                        boolean han = rbNationEthnicHan.isChecked();
                        boolean others = rbNationOthers.isChecked();
                        if (!han && !others) {
                            ToastUtil.showToast("请选择民族");
                            return;
                        }else{
                            QuestionParams nationParams = new QuestionParams();
                            nationParams.setPplIdn(iden);
                            nationParams.setTaskId(taskId);
                            nationParams.setType(type);
                            nationParams.setQuestionId(3);
                            if (han){
                                nation = "汉族";
                                nationParams.setUserAnswer(nation);
                            }
                            else if (others){
                                nation = "其他";
                                nationParams.setUserAnswer(nation);
                            }

                            // Checks run married, then unmarried, then divorced, then widowed; the
                            // first checked button decides the answer.
                            boolean married = rbMatrimonyMarried.isChecked();
                            boolean spinsterhood = rbMatrimonySpinsterhood.isChecked();
                            boolean divorced = rbMatrimonyDivorced.isChecked();
                            boolean wid = rbMatrimonyWid.isChecked();
                            if (!married && !spinsterhood && !divorced && !wid) {
                                ToastUtil.showToast("请选择婚姻状况");
                                return;
                            }else{
                                QuestionParams marryParams = new QuestionParams();
                                marryParams.setPplIdn(iden);
                                marryParams.setTaskId(taskId);
                                marryParams.setType(type);
                                marryParams.setQuestionId(4);
                                if (married){
                                    marriage = "已婚";
                                    marryParams.setUserAnswer(marriage);
                                }
                                else if (spinsterhood){
                                    marriage = "未婚";
                                    marryParams.setUserAnswer(marriage);
                                }
                                else if (divorced){
                                    marriage = "离异";
                                    marryParams.setUserAnswer(marriage);
                                }
                                else if (wid){
                                    marriage = "丧偶";
                                    marryParams.setUserAnswer(marriage);
                                }

                                // As with marriage, the first checked level in this order decides
                                // the answer; none checked stops the save.
                                boolean never = rbEducationNever.isChecked();
                                boolean primary = rbEducationPrimary.isChecked();
                                boolean junior_middle = rbEducationJuniorMiddle.isChecked();
                                boolean senior_high = rbEducationSeniorHigh.isChecked();
                                boolean junior_college = rbEducationJuniorCollege.isChecked();
                                boolean university = rbEducationUniversity.isChecked();
                                if (!never && !primary && !junior_middle && !senior_high && !junior_college && !university) {
                                    ToastUtil.showToast("请选择教育程度");
                                    return;
                                }else{
                                    QuestionParams educationParams = new QuestionParams();
                                    educationParams.setPplIdn(iden);
                                    educationParams.setTaskId(taskId);
                                    educationParams.setType(type);
                                    educationParams.setQuestionId(5);
                                    if (never){
                                        education = "未受过教育";
                                        educationParams.setUserAnswer(education);
                                    }
                                    else if (primary){
                                        education = "小学";
                                        educationParams.setUserAnswer(education);
                                    }
                                    else if (junior_middle){
                                        education = "初中";
                                        educationParams.setUserAnswer(education);
                                    }
                                    else if (senior_high){
                                        education = "高中或中专";
                                        educationParams.setUserAnswer(education);
                                    }
                                    else if (junior_college){
                                        education = "大专";
                                        educationParams.setUserAnswer(education);
                                    }
                                    else if (university){
                                        education = "大学及以上";
                                        educationParams.setUserAnswer(education);
                                    }

                                    // Job has no radio group; the selected state set by
                                    // setJobSelected is the only record of the choice.
                                    job = getJobSelected();
                                    if (job == null) {
                                        ToastUtil.showToast("请选择职业");
                                        return;
                                    }else{
                                        QuestionParams jobParams = new QuestionParams();
                                        jobParams.setPplIdn(iden);
                                        jobParams.setTaskId(taskId);
                                        jobParams.setType(type);
                                        jobParams.setQuestionId(6);
                                        jobParams.setUserAnswer(job);
                                        // Hospital visit count and expenditure are only checked
                                        // for being non-empty after trimming; the text is sent as
                                        // typed, without parsing it as a number.
                                        String hospitalCount = etHospitalCount.getText().toString().trim();
                                        if (TextUtils.isEmpty(hospitalCount)) {
                                            ToastUtil.showToast("请输入每年去医院次数");
                                            return;
                                        }else{
                                            QuestionParams hospitalCountParams = new QuestionParams();
                                            hospitalCountParams.setPplIdn(iden);
                                            hospitalCountParams.setTaskId(taskId);
                                            hospitalCountParams.setType(type);
                                            hospitalCountParams.setQuestionId(7);
                                            hospitalCountParams.setUserAnswer(hospitalCount);
                                            String expenditure = etExpenditure.getText().toString().trim();
                                            if (TextUtils.isEmpty(expenditure)) {
                                                ToastUtil.showToast("请输入医疗费用支出");
                                                return;
                                            }else{
                                                QuestionParams expenditureParams = new QuestionParams();
                                                expenditureParams.setPplIdn(iden);
                                                expenditureParams.setTaskId(taskId);
                                                expenditureParams.setType(type);
                                                expenditureParams.setQuestionId(8);
                                                expenditureParams.setUserAnswer(expenditure);

                                                // The list order matches question ids 1 to 8.
                                                List<QuestionParams> list = new ArrayList<>();
                                                list.add(sexParams);
                                                list.add(birthParams);
                                                list.add(nationParams);
                                                list.add(marryParams);
                                                list.add(educationParams);
                                                list.add(jobParams);
                                                list.add(hospitalCountParams);
                                                list.add(expenditureParams);
                                                // Submission waits for confirmation in the tip
                                                // dialog; backing out of it keeps all field values,
                                                // so pressing save again rebuilds a fresh list.
                                                showTip(list);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.tv_birth:
                // Hands tvBirth to the picker; the save branch reads the birth date back from this
                // view's text.
                PickerUtil.getInstance().showDatePicker(this, tvBirth);
                break;

            // Each index matches the view's position in mJobs, as built in initData.
            case R.id.tvJobLaborer:
                setJobSelected(0);
                break;
            case R.id.tvJobPeasant:
                setJobSelected(1);
                break;
            case R.id.tvJobScience:
                setJobSelected(2);
                break;
            case R.id.tvJobAdministration:
                setJobSelected(3);
                break;
            case R.id.tvJobTeacher:
                setJobSelected(4);
                break;
            case R.id.tvJobBusiness:
                setJobSelected(5);
                break;
            case R.id.tvJobMedical:
                setJobSelected(6);
                break;
            case R.id.tvJobStudent:
                setJobSelected(7);
                break;
            case R.id.tvJobSoldier:
                setJobSelected(8);
                break;
            case R.id.tvJobHouseholdDuties:
                setJobSelected(9);
                break;
            case R.id.tvJobIndividual:
                setJobSelected(10);
                break;
            case R.id.tvJobOther:
                setJobSelected(11);
                break;
        }
    }


    /**
     * Inflates the tip layout into a CustomDialog and wires its confirm and cancel buttons to the
     * static listener classes below, which carry the activity, dialog and answer list.
     */
    private void showTip(List<QuestionParams> list) {
        View view = View.inflate(this, R.layout.view_questionnaire_tip, null);
        CustomDialog dialog = new CustomDialog(this, view, R.style.MyDialog);
        dialog.show();
        // With the dialog not cancelable, it can only be closed with its confirm or cancel button.
        dialog.setCancelable(false);

        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        // The listener keeps this exact list, so the answers submitted are the ones checked at the
        // moment save was pressed.
        confirm.setOnClickListener(new TipConfirmListener(this, dialog, list));

        // Cancel only closes the dialog; nothing is submitted.
        cancel.setOnClickListener(new TipCancelListener(this, dialog));
    }


    @Override
    public void saveQuestionnaireSuccess() {
        ToastUtil.showToast("提交问卷成功");
        if (mShowTaskTip) {
            AlertDialogUtil.showClockInDialog(this, "");
        } else {
            finish();
        }
    }

    @Override
    public void saveFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    // Confirm button of the questionnaire tip dialog: closes it and submits the answers
    static class TipConfirmListener implements View.OnClickListener {
        final BasicQuestionnaireActivity activity;
        final CustomDialog dialog;
        /**
         * Raw List of the QuestionParams built on save, passed as-is to saveQuestionParams.
         */
        final List list;

        TipConfirmListener(BasicQuestionnaireActivity paramBasicQuestionnaireActivity, CustomDialog paramCustomDialog, List paramList) {
            activity = paramBasicQuestionnaireActivity;
            dialog = paramCustomDialog;
            list = paramList;
        }

        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the presenter is called, so it is already gone by the
            // time any save callback runs.
            dialog.dismiss();
            ((QuestionnaireSavePresenter) activity.getMvpPresenter()).saveQuestionParams(list);
        }
    }

    // Cancel button of the questionnaire tip dialog
    static class TipCancelListener implements View.OnClickListener {
        /**
         * The activity is held but not used by onClick, which only dismisses the dialog.
         */
        final BasicQuestionnaireActivity activity;
        final CustomDialog dialog;

        TipCancelListener(BasicQuestionnaireActivity paramBasicQuestionnaireActivity, CustomDialog paramCustomDialog) {
            activity = paramBasicQuestionnaireActivity;
            dialog = paramCustomDialog;
        }

        @Override
        public void onClick(View view) {
            // Dismissing drops this dialog's answer list; the form stays filled for another save
            // attempt.
            dialog.dismiss();
        }
    }
}
