/*
 * Screen for a diabetes follow-up visit (糖尿病随访). It collects fasting blood sugar, blood pressure,
 * weight, daily habit counts, eight toggleable symptoms and four single-choice answers, and sends
 * them through FlupSubmitPresenter. initData reads the task extras and the height, then attaches a
 * weight watcher that keeps tvBmi current. A save tap turns the symptom flags into symptomCodeList
 * and opens a confirmation dialog. Confirming runs saveFlupResult, which checks the required
 * fields, fills a Flup.QueryParam and calls saveFlup. The outcome comes back through the
 * FlupSaveView callbacks saveFlupSuccess and saveFail.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.FlupSubmitPresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.Flup;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.PickerData;
import com.health.diabetes.util.DateUtil;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.CustomDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 糖尿病随访
 */
@CreatePresenter(FlupSubmitPresenter.class)
public class DiabetesFlupActivity extends BaseActivity<QuestionnaireViews.FlupSaveView, FlupSubmitPresenter> implements QuestionnaireViews.FlupSaveView {
    @BindView(R.id.etBldSugar)
    EditText etBldSugar;
    @BindView(R.id.etSzy)
    EditText etSzy;
    @BindView(R.id.etSsy)
    EditText etSsy;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.etSmoking)
    EditText etSmoking;
    @BindView(R.id.etDrinking)
    EditText etDrinking;
    @BindView(R.id.etSportCount)
    EditText etSportCount;
    @BindView(R.id.etSportDuration)
    EditText etSportDuration;
    @BindView(R.id.etFoodCount)
    EditText etFoodCount;
    @BindView(R.id.tvFlupTime)
    TextView tvFlupTime;
    @BindView(R.id.tvBmi)
    TextView tvBmi;
    @BindView(R.id.tvNextFlupTime)
    TextView tvNextFlupTime;
    @BindView(R.id.tvSymptomPolydipsia)
    TextView tvSymptomPolydipsia;
    @BindView(R.id.tvSymptomPolyphagia)
    TextView tvSymptomPolyphagia;
    @BindView(R.id.tvSymptomPolyuria)
    TextView tvSymptomPolyuria;
    @BindView(R.id.tvSymptomBlurredVision)
    TextView tvSymptomBlurredVision;
    @BindView(R.id.tvSymptomInfection)
    TextView tvSymptomInfection;
    @BindView(R.id.tvSymptomNumbness)
    TextView tvSymptomNumbness;
    @BindView(R.id.tvSymptomEdemaOfLowerLimbs)
    TextView tvSymptomEdemaOfLowerLimbs;
    @BindView(R.id.tvSymptomWeightLoss)
    TextView tvSymptomWeightLoss;
    @BindView(R.id.rbPsychologicalRecoveryFine)
    RadioButton rbPsychologicalRecoveryFine;
    @BindView(R.id.rbPsychologicalRecoveryNormal)
    RadioButton rbPsychologicalRecoveryNormal;
    @BindView(R.id.rbPsychologicalRecoveryBad)
    RadioButton rbPsychologicalRecoveryBad;
    @BindView(R.id.rbMedicationComplianceDisciplinary)
    RadioButton rbMedicationComplianceDisciplinary;
    @BindView(R.id.rbMedicationComplianceIntermission)
    RadioButton rbMedicationComplianceIntermission;
    @BindView(R.id.rbMedicationComplianceNever)
    RadioButton rbMedicationComplianceNever;
    @BindView(R.id.rbHypoglycemiaNever)
    RadioButton rbHypoglycemiaNever;
    @BindView(R.id.rbHypoglycemiaOccasionally)
    RadioButton rbHypoglycemiaOccasionally;
    @BindView(R.id.rbHypoglycemiaFrequently)
    RadioButton rbHypoglycemiaFrequently;
    @BindView(R.id.rbSubsequentVisitNever)
    RadioButton rbSubsequentVisitNever;
    @BindView(R.id.rbSubsequentVisitEver)
    RadioButton rbSubsequentVisitEver;

    /**
     * Each flag mirrors the selected state of one symptom TextView. onViewClicked flips the flag
     * and the view together. The save branch reads the flags in this order to emit symptom codes
     * "1" to "8".
     */
    boolean isPolydipsiaSelected = false;
    boolean isPolyphagiaSelected = false;
    boolean isPolyuriaSelected = false;
    boolean isBlurredVisionSelected = false;
    boolean isInfectionSelected = false;
    boolean isNumbnessSelected = false;
    boolean isEdemaOfLowerLimbsSelected = false;
    boolean isWeightLossSelected = false;


    /**
     * Height in centimetres, used for BMI and sent unchanged as DiaHei. It comes from the "height"
     * extra, or else from the stored user info. It may end up "", and then tvBmi stays blank.
     */
    private String heightStr;
    private String iden;
    private ArrayList<String> symptomList;
    /**
     * Rebuilt from the symptom flags on every save tap and read by saveFlupResult when the
     * confirmation is accepted.
     */
    private ArrayList<String> symptomCodeList;
    /**
     * Option labels added in initData. Their order matches the radio buttons whose codes
     * saveFlupResult assigns, e.g. 良好/一般/差 for "1"/"2"/"3".
     */
    private List<PickerData> psyAdjustList;
    private List<PickerData> complianceList;
    private List<PickerData> reactionList;
    private List<PickerData> revisitList;
    /**
     * Both start as "", but initData replaces them with getStringExtra results, which are null
     * when the extra is absent. They are passed on unchanged as PlaCod and PlaSco.
     */
    private String taskKey = "";
    private String taskScore = "";
    /**
     * When taskType or taskName is empty or null, saveFlupResult sends "1" and "按时随访" instead.
     * taskId is read from the "taskId" extra, which starFor never puts, so it is null on that
     * launch path.
     */
    private String taskType;
    private String taskName;
    private String taskId;
    /**
     * Read from the "showTaskTip" extra, default false. It decides whether saveFlupSuccess shows a
     * result dialog before finishing or finishes at once.
     */
    private boolean mShowTaskTip;


    /**
     * Computes BMI as weight / height², with height in centimetres and weight used as entered.
     * Example: height "170" and weight "65" give 65 / (1.70 × 1.70) ≈ 22.49. Returns "" when
     * height is empty or the whole number 0, and also when weightStr does not parse as a double.
     */
    private String getBmi(String heightStr, String weightStr) {
        // An empty height returns before the weight is parsed, so BMI stays blank even for a valid
        // weight.
        if (TextUtils.isEmpty(heightStr))
            return "";
        double height = 0.0;
        double weight;
        try {
            // Non-numeric weight text such as "." throws NumberFormatException here and yields "".
            // Going through String and back leaves the value unchanged.
            weight = Double.parseDouble(String.valueOf(Double.valueOf(weightStr) * 1.0));
        } catch (NumberFormatException e) {
            return "";
        }
        // height is given in centimetres and converted to metres
        if (heightStr.contains(".")) {
            // A decimal height is converted without a zero check. For example, "172.5" becomes
            // 1.725 m.
            height = Double.parseDouble(heightStr) * 1.0 / 100.0;
        } else {
            int h = Integer.parseInt(heightStr);
            if (h == 0) {
                return "";
            }
            height = Double.parseDouble(String.valueOf(h * 1.0 / 100.0));
        }
        // Example with a decimal height: "172.5" and "70" give 70 / 2.975625 ≈ 23.5244.
        double bmi = weight / (height * height);

        // The result always uses a dot as the decimal separator, whatever the device locale. At
        // most two fraction digits are kept, e.g. 22.4913 becomes "22.49".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        // Trailing zeros are dropped, so 25.0 is shown as "25". Values are rounded with
        // NumberFormat's default half-even mode.
        nf.setMaximumFractionDigits(2);
        return nf.format(bmi);
    }

    /**
     * Only weight edits recompute BMI, because the height is fixed once initData has run. The
     * watcher reads heightStr on each change, not when it is attached.
     */
    private void initListener() {

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the weight clears the BMI. A non-empty weight with no height leaves
                // tvBmi as it was.
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(heightStr)) {
                        // getBmi returns "" for unparseable weight, so a half-typed value shows an
                        // empty BMI rather than throwing.
                        tvBmi.setText(getBmi(heightStr, String.valueOf(s)));

                    }
                } else {
                    tvBmi.setText("");
                }
            }
        });
    }

    public void getDetailFail() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diabetes_flup;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Fields are bound first, so later steps can touch the views. initData adds to these
        // lists, so they must exist before it runs.
        ButterKnife.bind(this);
        symptomList = new ArrayList<>();
        symptomCodeList = new ArrayList<>();
        psyAdjustList = new ArrayList<>();
        complianceList = new ArrayList<>();
        reactionList = new ArrayList<>();
        revisitList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        psyAdjustList.add(new PickerData("良好"));
        psyAdjustList.add(new PickerData("一般"));
        psyAdjustList.add(new PickerData("差"));

        complianceList.add(new PickerData("规律服药"));
        complianceList.add(new PickerData("间断服药"));
        complianceList.add(new PickerData("从不服药"));

        reactionList.add(new PickerData("无"));
        reactionList.add(new PickerData("偶尔"));
        reactionList.add(new PickerData("频繁"));

        revisitList.add(new PickerData("无"));
        revisitList.add(new PickerData("有"));
        // The user identifier from the stored user info. It is sent as PplIdn and defaults to "".
        iden = mUserInfo.getString("iden", "");
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        // The height passed by the caller takes priority over the stored profile height.
        heightStr = getIntent().getStringExtra("height");
        if (TextUtils.isEmpty(heightStr)) {
            heightStr = mUserInfo.getString("height", "");
        }
        taskType = getIntent().getStringExtra("type");
        taskName = getIntent().getStringExtra("name");
        taskId = getIntent().getStringExtra("taskId");
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip", false);
        // Shows today's date from DateUtil with the 本次随访时间 label. That date is not placed in the
        // query.
        tvFlupTime.setText("本次随访时间:" + DateUtil.getCurrentDate());
        initListener();
    }

    /**
     * Launches for a result with request code 0. It sets neither "taskId" nor "showTaskTip", so
     * those fall back to null and false.
     */
    public static void starFor(Activity activityFrom, String taskKey, String taskScore, String taskType, String taskName, String height) {
        Intent intent = new Intent(activityFrom, DiabetesFlupActivity.class);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("taskScore", taskScore);
        intent.putExtra("type", taskType);
        intent.putExtra("name", taskName);
        intent.putExtra("height", height);
        activityFrom.startActivityForResult(intent, 0);
    }


    public void refreshFlupDetail(Flup.His.ListBean listBean) {

    }


    @Override
    public void saveFlupSuccess(Object data) {
        // The presenter's data is cast to NewResponseData, and its result data to String. That
        // string becomes the text of the success dialog.
        NewResponseData newResponseData = (NewResponseData) data;
        String saveTip = (String) newResponseData.getResultData();
        // With the tip enabled, the dialog cannot be cancelled, so the only way out is btnIKnow,
        // which finishes the activity. Otherwise the activity closes straight away.
        if (mShowTaskTip) {
            View taskTip = View.inflate(this, R.layout.view_clock_in_succeed, null);
            CustomDialog taskTipDialog = new CustomDialog(this, taskTip, R.style.MyDialog);
            TextView TvSaveTip = taskTip.findViewById(R.id.tvSaveTip);
            Button btnIKnow = taskTip.findViewById(R.id.btnIKnow);
            TvSaveTip.setText(saveTip);
            btnIKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            taskTipDialog.show();
            taskTipDialog.setCancelable(false);
        } else {
            finish();
        }

    }

    @Override
    public void saveFail() {
        // Only a toast is shown; the form keeps its input, so the user can tap save again.
        ToastUtil.showToast("保存失败,请重试");
    }


    @OnClick({R.id.back, R.id.save, R.id.tvSymptomPolydipsia, R.id.tvSymptomPolyphagia, R.id.tvSymptomPolyuria,
            R.id.tvSymptomBlurredVision, R.id.tvSymptomInfection, R.id.tvSymptomNumbness, R.id.tvSymptomEdemaOfLowerLimbs,
            R.id.tvSymptomWeightLoss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSymptomPolydipsia:
                // Each symptom tap toggles its flag and the view's selected state, so the
                // highlight always matches what will be submitted.
                isPolydipsiaSelected = !isPolydipsiaSelected;
                tvSymptomPolydipsia.setSelected(isPolydipsiaSelected);
                break;
            case R.id.tvSymptomPolyphagia:
                isPolyphagiaSelected = !isPolyphagiaSelected;
                tvSymptomPolyphagia.setSelected(isPolyphagiaSelected);
                break;
            case R.id.tvSymptomPolyuria:
                isPolyuriaSelected = !isPolyuriaSelected;
                tvSymptomPolyuria.setSelected(isPolyuriaSelected);
                break;
            case R.id.tvSymptomBlurredVision:
                isBlurredVisionSelected = !isBlurredVisionSelected;
                tvSymptomBlurredVision.setSelected(isBlurredVisionSelected);
                break;
            case R.id.tvSymptomInfection:
                isInfectionSelected = !isInfectionSelected;
                tvSymptomInfection.setSelected(isInfectionSelected);
                break;
            case R.id.tvSymptomNumbness:
                isNumbnessSelected = !isNumbnessSelected;
                tvSymptomNumbness.setSelected(isNumbnessSelected);
                break;
            case R.id.tvSymptomEdemaOfLowerLimbs:
                isEdemaOfLowerLimbsSelected = !isEdemaOfLowerLimbsSelected;
                tvSymptomEdemaOfLowerLimbs.setSelected(isEdemaOfLowerLimbsSelected);
                break;
            case R.id.tvSymptomWeightLoss:
                isWeightLossSelected = !isWeightLossSelected;
                tvSymptomWeightLoss.setSelected(isWeightLossSelected);
                break;
            case R.id.save:
                // Cleared first so that repeated save taps, for example after cancelling, don't
                // pile up duplicate codes.
                symptomCodeList.clear();
                // Codes follow this fixed order no matter the tap order. For example, tapping
                // weight loss and then polydipsia yields ["1", "8"].
                if (isPolydipsiaSelected)
                    symptomCodeList.add("1");
                if (isPolyphagiaSelected)
                    symptomCodeList.add("2");
                if (isPolyuriaSelected)
                    symptomCodeList.add("3");
                if (isBlurredVisionSelected)
                    symptomCodeList.add("4");
                if (isInfectionSelected)
                    symptomCodeList.add("5");
                if (isNumbnessSelected)
                    symptomCodeList.add("6");
                if (isEdemaOfLowerLimbsSelected)
                    symptomCodeList.add("7");
                if (isWeightLossSelected)
                    symptomCodeList.add("8");

                // Nothing is validated or sent until the dialog's confirm button is pressed.
                showTip();

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Required fields are checked in order: fasting blood sugar, then systolic (etSsy), then
     * diastolic (etSzy). The first empty one shows its toast and stops the save.
     */
    final void saveFlupResult() {
        String bldSugar = etBldSugar.getText().toString().trim();
        if (TextUtils.isEmpty(bldSugar)) {
            ToastUtil.showToast("请输入空腹血糖值");
            return;
        }
        String ssy = etSsy.getText().toString().trim();
        String szy = etSzy.getText().toString().trim();

        if (TextUtils.isEmpty(ssy)) {
            ToastUtil.showToast("请输入收缩压值");
            return;
        }
        if (TextUtils.isEmpty(szy)) {
            ToastUtil.showToast("请输入舒张压值");
            return;
        }
        Flup.QueryParam queryParam = new Flup.QueryParam();
        queryParam.setPplIdn(iden);
        queryParam.setFolCod("");
        // Defaults apply when the launching intent gave no type or name.
        queryParam.setFolTyp(TextUtils.isEmpty(taskType) ? "1" : taskType);
        queryParam.setFolNam(TextUtils.isEmpty(taskName) ? "按时随访" : taskName);
        queryParam.setPlaCod(taskKey);
        queryParam.setPlaSco(taskScore);

        String diaNam = "";
        // The codes are joined with commas, e.g. ["1","3","8"] gives "1,3,8". DiaSym is "1" when
        // any symptom is chosen, otherwise "0" with an empty DiaNam.
        if (symptomCodeList.size() > 0) {
            queryParam.setDiaSym("1");
            for (int i = 0; i < symptomCodeList.size(); i++) {
                if (i == symptomCodeList.size() - 1) {
                    diaNam = (diaNam + symptomCodeList.get(i));
                } else {
                    diaNam = (diaNam + symptomCodeList.get(i) + ",");
                }
            }
        } else {
            queryParam.setDiaSym("0");
        }
        queryParam.setDiaNam(diaNam);
        queryParam.setBldFst(bldSugar);
        queryParam.setBldSys(ssy);
        queryParam.setBldDia(szy);
        // BMI is taken from the text shown in tvBmi, so it is whatever the weight watcher last
        // computed, or "" if nothing was.
        queryParam.setDiaHei(heightStr);
        queryParam.setDiaWei(etWeight.getText().toString().trim());
        queryParam.setDiaBmi(tvBmi.getText().toString().trim());
        // Optional habit fields are sent trimmed and may be "".
        queryParam.setDaySmk(etSmoking.getText().toString().trim());
        queryParam.setDayDrk(etDrinking.getText().toString().trim());
        queryParam.setSptTms(etSportCount.getText().toString().trim());
        queryParam.setSptMin(etSportDuration.getText().toString().trim());
        queryParam.setDayEat(etFoodCount.getText().toString().trim());

        boolean fine = rbPsychologicalRecoveryFine.isChecked();//良好
        boolean normal = rbPsychologicalRecoveryNormal.isChecked();//一般
        boolean bad = rbPsychologicalRecoveryBad.isChecked();//差

        // Psychological adjustment maps fine, normal and bad to "1", "2" and "3". If no button is
        // checked it sends "". The first checked button in this order wins.
        if (fine || normal || bad) {
            if (fine) {
                queryParam.setJstHrt("1");
            } else if (normal) {
                queryParam.setJstHrt("2");
            } else if (bad) {
                queryParam.setJstHrt("3");
            }
        } else {
            queryParam.setJstHrt("");
        }

        boolean disciplinary = rbMedicationComplianceDisciplinary.isChecked();//规律
        boolean intermission = rbMedicationComplianceIntermission.isChecked();//间断
        boolean never = rbMedicationComplianceNever.isChecked();//从不

        // Medication compliance uses the same scheme: regular "1", intermittent "2", never "3",
        // none "".
        if (disciplinary || intermission || never) {
            if (disciplinary) {
                queryParam.setMedCom("1");
            } else if (intermission) {
                queryParam.setMedCom("2");
            } else if (never) {
                queryParam.setMedCom("3");
            }
        } else {
            queryParam.setMedCom("");
        }

        boolean hyNever = rbHypoglycemiaNever.isChecked();//无
        boolean hyOccasionally = rbHypoglycemiaOccasionally.isChecked();//偶尔
        boolean hyFrequently = rbHypoglycemiaFrequently.isChecked();//频繁

        // Hypoglycemia codes start at zero, unlike the two groups above: never "0", occasionally
        // "1", frequently "2", unanswered "".
        if (hyNever || hyOccasionally || hyFrequently) {
            if (hyNever) {
                queryParam.setBldLow("0");
            } else if (hyOccasionally) {
                queryParam.setBldLow("1");
            } else if (hyFrequently) {
                queryParam.setBldLow("2");
            }
        } else {
            queryParam.setBldLow("");
        }

        boolean subsequentVisitNever = rbSubsequentVisitNever.isChecked();//无
        boolean subsequentVisitEver = rbSubsequentVisitEver.isChecked();//有

        // Subsequent visit maps none to "0" and yes to "1", and sends "" if neither is checked.
        if (subsequentVisitNever || subsequentVisitEver) {
            if (subsequentVisitNever) {
                queryParam.setSubVis("0");
            } else if (subsequentVisitEver) {
                queryParam.setSubVis("1");
            }
        } else {
            queryParam.setSubVis("");
        }

        // taskId is passed alongside the query and may be null.
        getMvpPresenter().saveFlup(queryParam, taskId);
    }

    /**
     * Confirmation dialog shown before saving. It cannot be cancelled, so it closes only through
     * the two buttons.
     */
    private void showTip() {
        View taskTip = View.inflate(this, R.layout.view_flup_tip, null);
        // Declared final because the anonymous confirm listener captures it.
        final CustomDialog taskTipDialog = new CustomDialog(this, taskTip, R.style.MyDialog);
        taskTipDialog.show();
        taskTipDialog.setCancelable(false);
        TextView tvCancel = taskTip.findViewById(R.id.cancel);
        TextView tvConfirm = taskTip.findViewById(R.id.confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before validation. If saveFlupResult stops on a missing field, only
                // the toast remains, and the user has to tap save again.
                taskTipDialog.dismiss();
                saveFlupResult();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling only closes the dialog. The symptom flags and entered values are kept
                // for the next attempt.
                taskTipDialog.dismiss();
            }
        });
    }
}
