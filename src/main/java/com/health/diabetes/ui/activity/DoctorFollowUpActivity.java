/*
 * Shows one diabetes follow-up record for a doctor to read. initData requests the record using the
 * user's identity and the code passed in the intent. onSuccess then copies each field of the first
 * returned entry into the bound TextViews, turning coded values into Chinese labels. ButterKnife
 * fills the view fields in bindView, and those fields must be bound before the response is written
 * to them. Clicks on the back and medication views go through onClick, which wraps the call in an
 * AspectJ join point for ClickAspect, while handleClick holds the actual navigation using the
 * folCode read from the response.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.Flup1;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生查看随访记录详情
 */
public class DoctorFollowUpActivity extends BaseActivity {

    @BindView(R.id.tvFollowUpWay)
    TextView tvFollowUpWay;
    @BindView(R.id.tvSymptom)
    TextView tvSymptom;
    @BindView(R.id.tvBloodPressure)
    TextView tvBloodPressure;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeightAndTarget)
    TextView tvWeightAndTarget;
    @BindView(R.id.tvBMIAndTarget)
    TextView tvBMIAndTarget;
    @BindView(R.id.tvDorsalFootPulses)
    TextView tvDorsalFootPulses;
    @BindView(R.id.tvSmokeNum)
    TextView tvSmokeNum;
    @BindView(R.id.tvDrinkNum)
    TextView tvDrinkNum;
    @BindView(R.id.tvWeekSportNum)
    TextView tvWeekSportNum;
    @BindView(R.id.tvDurationSportTime)
    TextView tvDurationSportTime;
    @BindView(R.id.tvFoodNum)
    TextView tvFoodNum;
    @BindView(R.id.tvPsychologicalRecovery)
    TextView tvPsychologicalRecovery;
    @BindView(R.id.tvFollowDoctorSuggestion)
    TextView tvFollowDoctorSuggestion;
    @BindView(R.id.tvFfastingBloodGlucose)
    TextView tvFfastingBloodGlucose;
    @BindView(R.id.tvGlycosylatedHemoglobin)
    TextView tvGlycosylatedHemoglobin;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvMedicationCompliance)
    TextView tvMedicationCompliance;
    @BindView(R.id.tvAdverseDrugReaction)
    TextView tvAdverseDrugReaction;
    @BindView(R.id.tvHypoglycemicResponse)
    TextView tvHypoglycemicResponse;
    @BindView(R.id.tvFollowUpSuggestion)
    TextView tvFollowUpSuggestion;
    @BindView(R.id.tvFollowUpType)
    TextView tvFollowUpType;
    /**
     * Code of the displayed record, taken from the response in onSuccess; it stays null until
     * then, and handleClick passes it on to MedicineDetailActivity.
     */
    private String folCode;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handlers through
        // DoctorFollowUpActivity_ViewBinding; until this runs every TextView field is null.
        ButterKnife.bind(this);
    }

    /**
     * Both lists live on the activity and are only ever appended to, inside onSuccess.
     */
    private ArrayList<String> symptomNames = new ArrayList<>();//症状名称
    private ArrayList<String> symptomCodes = new ArrayList<>();//症状码值
    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_follow_up;
    }

    /**
     * Requests the record with the identity stored under "iden" (empty string if absent) and the
     * "folCod" extra from the launching intent; the four remaining arguments are passed as empty
     * strings. The response passes through both composed transformers before the observer sees it,
     * and failures arrive in onFailure.
     */
    @Override
    protected void initData() {
        super.initData();
        ServerApi.getFollowRecords(mUserInfo.getString("iden",""),getIntent().getStringExtra("folCod"),"","","","")
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Flup1.His>() {
                    @Override
                    public void onSuccess(Flup1.His his) {

                        // Only the first record is displayed and any further entries are ignored;
                        // an empty list leaves the layout text as it is.
                        List<Flup1.His.ListBean> uList = his.getList();
                        if (uList == null || uList.isEmpty()) return;
                        Flup1.His.ListBean listBean = uList.get(0);

                        // Stored for the medication-details click, so that screen is opened for
                        // the same record shown here.
                        folCode = listBean.getFolCod();

                        String folWay = listBean.getFolWay();//随访方式
                        // Codes other than 1 to 3 match no case and leave the view's layout text
                        // in place; the same holds for every switch below.
                        switch (folWay){
                            case "1":
                                tvFollowUpWay.setText("门诊");
                                break;
                            case "2":
                                tvFollowUpWay.setText("家庭");
                                break;
                            case "3":
                                tvFollowUpWay.setText("电话");
                                break;
                        }

                        String symCod = listBean.getSymCod();//症状码
                        if(!TextUtils.isEmpty(symCod)){
                            // Either branch leaves symptomCodes holding whole codes, e.g. "2,5"
                            // becomes ["2", "5"]; contains() then compares whole strings, so "10"
                            // never satisfies the check for "1".
                            if (symCod.contains(",")) {//多个症状
                                String[] split = symCod.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    symptomCodes.add(split[i]);
                                }
                            } else {//单个症状
                                symptomCodes.add(symCod);
                            }
                            // Names are added in this fixed code order, not in the order the codes
                            // appear in symCod: "5,2" yields 多饮 before 视力模糊.
                            if (symptomCodes.contains("1")) {
                                symptomNames.add("无");
                            }
                            if (symptomCodes.contains("2")) {
                                symptomNames.add("多饮");
                            }
                            if (symptomCodes.contains("3")) {
                                symptomNames.add("多食");
                            }
                            if (symptomCodes.contains("4")) {
                                symptomNames.add("多尿");
                            }
                            if (symptomCodes.contains("5")) {
                                symptomNames.add("视力模糊");
                            }
                            if (symptomCodes.contains("6")) {
                                symptomNames.add("感染");
                            }
                            if (symptomCodes.contains("7")) {
                                symptomNames.add("手脚麻木");
                            }
                            if (symptomCodes.contains("8")) {
                                symptomNames.add("下肢浮肿");
                            }
                            if (symptomCodes.contains("9")) {
                                symptomNames.add("体重明显下降");
                            }
                            if (symptomCodes.contains("10")) {
                                symptomNames.add("其他");
                            }
                            // Free-text symptoms are appended after the coded names, whatever
                            // codes were given.
                            String symOth = listBean.getSymOth();//其他症状
                            if(!TextUtils.isEmpty(symOth)){
                                symptomNames.add(symOth);
                            }
                            // If no code matched and symOth is empty, the list stays empty and
                            // tvSymptom keeps its layout text.
                            if(symptomNames.size() == 1){
                                tvSymptom.setText(symptomNames.get(0));
                            }
                            // Joins the names with commas and no trailing separator: ["无", "其他"]
                            // becomes "无,其他".
                            if(symptomNames.size() >= 2){
                                String str = "";
                                for (int i = 0; i < symptomNames.size(); i++) {
                                    if (i == symptomNames.size() - 1) {
                                        str =  str+symptomNames.get(i);
                                    } else {
                                        str = str+symptomNames.get(i)+",";
                                    }
                                }
                                tvSymptom.setText(str);
                            }
                        }
                        // Systolic first, then diastolic, as the other blood pressure screens show it.
                        tvBloodPressure.setText(listBean.getBldSys()+"/"+listBean.getBldDia());//血压

                        // The empty-string prefix turns the getter's value into a String before
                        // setText.
                        tvHeight.setText(""+listBean.getDiaHei());//身高

                        // Each now/target pair below is built the same way: current value, a
                        // slash, then the target, so 70 and 65 give "70/65".
                        tvWeightAndTarget.setText(listBean.getDiaWeiNow()+"/"+listBean.getDiaWeiHope());//体重 现在体重/目标体重

                        tvBMIAndTarget.setText(listBean.getBmiNow()+"/"+listBean.getBmiHope());//BMI

                        String dorsPedis = listBean.getDorsPedis();
                        switch (dorsPedis){
                            case "1":
                                tvDorsalFootPulses.setText("未触及");
                                break;
                            case "2":
                                tvDorsalFootPulses.setText("触及");
                                break;
                        }

                        tvSmokeNum.setText(listBean.getDaySmkNow()+"/"+listBean.getDaySmkHope());//每天吸烟支数   现在吸烟支数/目标吸烟支数

                        tvDrinkNum.setText(listBean.getDayDrkNow()+"/"+listBean.getDayDrkHope());//每天饮酒量  现在饮酒量/目标饮酒量

                        tvWeekSportNum.setText(listBean.getSptTmsNow()+"/"+listBean.getSptTmsHope());//每周运动次数 现在每周运动次数/目标每周运动次数

                        tvDurationSportTime.setText(listBean.getSptMinNow()+"/"+listBean.getSptMinHope());//每次运动时间 现在每次运动时间/目标每次运动时间

                        tvFoodNum.setText(listBean.getDayFoodNow()+"/"+listBean.getDayFoodHope());//主食摄入量 现在主食摄入量/目标主食摄入量

                        // Psychological adjustment and adherence to the doctor's advice below
                        // share the same 1 to 3 scale of good, fair, poor.
                        String jstHrt = listBean.getJstHrt();
                        switch (jstHrt){
                            case "1":
                                tvPsychologicalRecovery.setText("良好");
                                break;
                            case "2":
                                tvPsychologicalRecovery.setText("一般");
                                break;
                            case "3":
                                tvPsychologicalRecovery.setText("差");
                                break;
                        }

                        String resDocAdv = listBean.getResDocAdv();//依从医生意见
                        switch (resDocAdv){
                            case "1":
                                tvFollowDoctorSuggestion.setText("良好");
                                break;
                            case "2":
                                tvFollowDoctorSuggestion.setText("一般");
                                break;
                            case "3":
                                tvFollowDoctorSuggestion.setText("差");
                                break;
                        }

                        // Both lab values are shown as returned, with no units or formatting
                        // added.
                        tvFfastingBloodGlucose.setText(""+listBean.getBldFst());

                        tvGlycosylatedHemoglobin.setText(""+listBean.getGhb());

                        // Other test results are free text and are shown unchanged.
                        tvOther.setText(listBean.getTesOth());

                        // Medication adherence: 1 regular, 2 intermittent, 3 never.
                        String medCom = listBean.getMedCom();
                        switch (medCom){
                            case "1":
                                tvMedicationCompliance.setText("规律服药");
                                break;
                            case "2":
                                tvMedicationCompliance.setText("间断服药");
                                break;
                            case "3":
                                tvMedicationCompliance.setText("从不服药");
                                break;
                        }

                        String medLow = listBean.getMedLow();//0无 1有
                        switch (medLow){
                            case "0":
                                tvAdverseDrugReaction.setText("无");
                                break;
                            case "1":
                                tvAdverseDrugReaction.setText("有");
                                break;
                        }

                        String bldLow = listBean.getBldLow();//0-无，1-偶尔，2-频繁
                        switch (bldLow){
                            case "0":
                                tvHypoglycemicResponse.setText("无");
                                break;
                            case "1":
                                tvHypoglycemicResponse.setText("偶尔");
                                break;
                            case "2":
                                tvHypoglycemicResponse.setText("频繁");
                                break;
                        }

                        // Free text from the doctor, set directly with no code mapping.
                        tvFollowUpSuggestion.setText(listBean.getDocAdv());//医生建议

                        // Classification of this follow-up on a 1 to 4 scale; unlisted values
                        // leave the text unchanged.
                        String folTyp = listBean.getFolTyp();
                        switch (folTyp){
                            case "1":
                                tvFollowUpType.setText("控制满意");
                                break;
                            case "2":
                                tvFollowUpType.setText("控制不满意");
                                break;
                            case "3":
                                tvFollowUpType.setText("不良反应");
                                break;
                            case "4":
                                tvFollowUpType.setText("并发症");
                                break;

                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // Any failure shows only a generic load-failed message, and the views keep
                        // their layout text.
                        showMsg("数据加载失败");
                    }
                });
    }

    //实际的点击处理
    static final void handleClick(DoctorFollowUpActivity activity, View view, JoinPoint joinPoint) {
        // Does the real work for onClick: back closes the activity, the medication icon opens
        // MedicineDetailActivity with this record's code, and any other id does nothing.
        switch (view.getId()) {
            case R.id.back:
                activity.finish();
                return;
            case R.id.ivMedicationSituation:
                //用药情况
                Intent intent = new Intent(activity, MedicineDetailActivity.class);
                // activity.folCode is still null if the tap comes before onSuccess has stored it.
                intent.putExtra("folCod",activity.folCode);
                activity.startActivity(intent);
        }
    }
    /**
     * Describes the execution of onClick(View); built once in the static initializer so every
     * click reuses it when its join point is made.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static { initJoinPoints(); }

    private static void initJoinPoints() {
        // Creates the static part from the source file name, the class and the signature of
        // onClick.
        Factory factory = new Factory("DoctorFollowUpActivity.java", DoctorFollowUpActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.DoctorFollowUpActivity", "android.view.View", "view", "", "void"), 305);
    }

    /**
     * ButterKnife wires these two ids to this method through the debouncing listeners in the view
     * binding.
     */
    @OnClick({R.id.back, R.id.ivMedicationSituation})
    public void onClick(View view) {
        // The click is handed to ClickAspect.aroundClick rather than handled here directly.
        try {
            // The join point records this activity as both the executing object and the target,
            // with the clicked view as its argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // Ordered to match handleClick's parameters: activity, view, join point.
            Object[] args = {this, view, joinPoint};
            ClickAspect.aspectOf().aroundClick(new DoctorFollowUpClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // rethrow lets any Throwable from the aspect leave unchanged, checked ones included,
            // without declaring them on onClick.
            throw rethrow(th);
        }
    }

    //原样抛出切面中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no check at run time and the original throwable is
        // thrown as is; the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
