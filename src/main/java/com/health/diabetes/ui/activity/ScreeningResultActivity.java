/*
 * Shows the outcome of one screening task. initData reads a task key from the launching Intent and
 * asks the presenter for that task's detail. The presenter answers through updateScreenDetail,
 * which fills the bound views from the first entry of the detail's list. That method grades BMI
 * and the two glucose readings against fixed thresholds, picks a suggestion text from manSli or
 * the task description, and derives a target weight from height and the stored sex. bindView must
 * run before any of this, since every update writes straight into the injected view fields.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.ScreenDetailPresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews.ScreenDetailView;
import com.health.diabetes.entity.Screen;

import java.text.NumberFormat;
import java.util.List;

/**
 * The annotation names the presenter type the base activity creates; getMvpPresenter returns that
 * ScreenDetailPresenter.
 */
@CreatePresenter(ScreenDetailPresenter.class)
public class ScreeningResultActivity extends BaseActivity<ScreenDetailView,ScreenDetailPresenter> implements ScreenDetailView{

    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_limosis_result)
    TextView tvLimosisResult;
    @BindView(R.id.tv_unlimosis_result)
    TextView tvUnlimosisResult;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_limosis)
    TextView tvLimosis;
    @BindView(R.id.tv_unLimosis)
    TextView tvUnLimosis;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.btnLookOverMyPlan)
    Button btnLookOverMyPlan;
    @BindView(R.id.btnBackToHome)
    Button btnBackToHome;
    @BindView(R.id.tvTipType)
    TextView tvTipType;
    @BindView(R.id.ivLimosisArrowsType)
    ImageView ivLimosisArrowsType;
    @BindView(R.id.ivUnlimosisArrowsType)
    ImageView ivUnlimosisArrowsType;
    @BindView(R.id.tvControlTargetTip)
    TextView tvControlTargetTip;
    @BindView(R.id.viewControlTargetLine)
    View viewControlTargetLine;
    @BindView(R.id.llControlTargetLayout)
    LinearLayout llControlTargetLayout;


    /**
     * Opens this screen for a result with request code 0. The taskKey extra is what initData later
     * reads, so an empty or missing key leaves the screen showing only its fixed labels.
     */
    public static void starFor(Activity activity,String taskKey){
        Intent intent = new Intent(activity,ScreeningResultActivity.class);
        intent.putExtra("taskKey",taskKey);
        activity.startActivityForResult(intent,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screening_result;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The fixed target labels are set before any load, so they appear even when no task key
        // arrives.
        tvLimosis.setText("空腹血糖 < 7.0 mmol/L");
        tvUnLimosis.setText("餐后血糖 < 10.0 mmol/L");
        String taskKey = getIntent().getStringExtra("taskKey");
        // Only a non-empty key triggers the load. The user's "iden" value falls back to an empty
        // string when it is not stored.
        if(!TextUtils.isEmpty(taskKey)){
            String iden = mUserInfo.getString("iden","");
            getMvpPresenter().loadScreenDetail(iden,taskKey);
        }
    }

    /**
     * The top back control and the home button both just finish this activity. The plan button
     * opens HealthPlanActivity on top without finishing, so leaving the plan returns here.
     */
    @OnClick({R.id.back, R.id.btnLookOverMyPlan,R.id.btnBackToHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.btnBackToHome:
                finish();
                break;
            case R.id.btnLookOverMyPlan:
                startActivity(new Intent(this, HealthPlanActivity.class));
                break;
        }
    }

    /**
     * Left empty, so a failed load keeps the views as initData set them.
     */
    @Override
    public void submitFail() {
    }

    @Override
    public void updateScreenDetail(Screen.Detail info) {
        // Only the first PrListBean is used; a null or empty list leaves the screen untouched.
        List<Screen.Detail.PrListBean> detailList = info.getPrList();
        if(detailList != null && detailList.size() > 0){
            Screen.Detail.PrListBean bean = detailList.get(0);
            String diaSli = bean.getDiaSli();
            // The fixed normal-group label hides the control-target tip, divider and layout. Any
            // other label is shown as given and leaves those views at their layout visibility.
            if("正常人群".equals(diaSli)){
                tvResult.setText("您的各项指标都很正常!");
                tvControlTargetTip.setVisibility(View.GONE);
                viewControlTargetLine.setVisibility(View.GONE);
                llControlTargetLayout.setVisibility(View.GONE);
            }else{
                tvResult.setText(bean.getDiaSli());
            }
            String bldFst = bean.getBldFst();
            String bldPst = bean.getBldPst();
            String diaWei = bean.getDiaWei();
            String diaBmi = bean.getDiaBmi();
            String diaHei = bean.getDiaHei();
            String manSli = bean.getManSli();
            if(!TextUtils.isEmpty(diaBmi)){
                tvBmi.setText("BMI: "+diaBmi+"kg/m²");
                double bmi = 0;
                try{
                    bmi = Double.parseDouble(diaBmi);
                }catch (Exception e){
                    return;
                }

                // BMI of 24 or more counts as overweight, under 18.5 as underweight, and anything
                // between as normal. For example, 25.3 gives the overweight tip, 17.0 the
                // underweight one and 22.0 the normal one; the tip is made visible in every
                // branch.
                if(bmi >= 24 || bmi < 18.5){
                    tvTipType.setVisibility(View.VISIBLE);
                    if(bmi >= 24){
                        tvTipType.setText("您目前处于超重，请注意控制体重");
                    }else if(bmi < 18.5){
                        tvTipType.setText("您目前处于偏瘦，请注意控制体重");
                    }
                }else{
                    tvTipType.setVisibility(View.VISIBLE);
                    tvTipType.setText("体型正常，请继续保持合理体重");
                }

            }else{
                tvBmi.setText("BMI: --kg/m²");
            }

            if(!TextUtils.isEmpty(bldFst)){
                tvLimosisResult.setText("空腹血糖: "+bldFst+" mmol/L");
                double bldFstVal = 0;
                try{
                    bldFstVal = Double.parseDouble(bldFst);
                }catch (Exception e){
                    return;
                }
                // A fasting value of 6.1 or more gets an up arrow and one under 4.4 a down arrow.
                // A value in between, such as 5.0, sets no image and leaves the arrow at its
                // layout visibility.
                if(bldFstVal >= 6.1 || bldFstVal <4.4){
                    ivLimosisArrowsType.setVisibility(View.VISIBLE);
                    if(bldFstVal >= 6.1){
                        ivLimosisArrowsType.setImageResource(R.mipmap.arrows_up);
                    }else{
                        ivLimosisArrowsType.setImageResource(R.mipmap.arrows_down);
                    }
                }
            }else{
                tvLimosisResult.setText("空腹血糖: --mmol/L");
            }
            if(!TextUtils.isEmpty(bldPst)){
                tvUnlimosisResult.setText("餐后血糖: "+bldPst+" mmol/L");
                double bldPstVal = 0;
                try{
                    bldPstVal = Double.parseDouble(bldPst);
                }catch (Exception e){
                    return;
                }
                // Post-meal values use a different upper bound: 7.8 or more points up, while under
                // 4.4 still points down.
                if(bldPstVal >= 7.8 || bldPstVal <4.4){
                    ivUnlimosisArrowsType.setVisibility(View.VISIBLE);
                    if(bldPstVal >= 7.8){
                        ivUnlimosisArrowsType.setImageResource(R.mipmap.arrows_up);
                    }else{
                        ivUnlimosisArrowsType.setImageResource(R.mipmap.arrows_down);
                    }
                }
            }else{
                tvUnlimosisResult.setText("餐后血糖: --mmol/L");
            }
            // Code "0" also hides the plan button and shows the home button; every other code
            // leaves both buttons as laid out. Codes "1" and "2" set the same text, and any value
            // outside "0" to "3" sets no suggestion here.
            if("0".equals(manSli)){
                tvSuggestion.setText("经过筛查，您现在身体的各项指标都很正常，患糖尿病的风险较低，建议您合理膳食、控制体重、适量运动、限盐、控烟、限酒、保持心理平衡，多了解疾病预防的相关知识，提高对疾病的防治意识，继续保持健康的生活方式。");
                btnLookOverMyPlan.setVisibility(View.GONE);
                btnBackToHome.setVisibility(View.VISIBLE);
            }
            if("1".equals(manSli)){
                tvSuggestion.setText("经过筛查，建议您通过饮食控制和运动以降低糖尿病的发生风险，并定期检查血糖，同时密切关注其他心血管危险因素（如高血压、血脂异常）；\n" +
                        "系统已为您生成了专属的管理计划，包含血糖血压监测，体重控制、饮食计划、运动提醒、用药计划等。");
            }
            if("2".equals(manSli)){
                tvSuggestion.setText("经过筛查，建议您通过饮食控制和运动以降低糖尿病的发生风险，并定期检查血糖，同时密切关注其他心血管危险因素（如高血压、血脂异常）；\n" +
                        "系统已为您生成了专属的管理计划，包含血糖血压监测，体重控制、饮食计划、运动提醒、用药计划等。");
            }
            if("3".equals(manSli)){
                tvSuggestion.setText("经过筛查，建议您在基础的饮食治疗和运动治疗的基础上，严格控制血糖、血压、血脂，降低心血管疾病和其他并发症的发生。定期监测血糖和随诊，按医嘱定时服用药物，同时密切关注其他心血管危险因素（如高血压、血脂异常）；\n" +
                        "系统已为您生成了专属的管理计划，包含血糖血压监测，体重控制、饮食计划、运动提醒、用药计划等。");
            }
            // A non-empty task description replaces whatever manSli text was chosen above.
            if(!TextUtils.isEmpty(bean.getTasDec()))
                tvSuggestion.setText(bean.getTasDec());

            // A missing height leaves the weight view as laid out.
            if(!TextUtils.isEmpty(diaHei)){
                try{
                    double height = Double.parseDouble(diaHei);
                    double weight = 0;

                    // Sex defaults to 男 when not stored, so users without the value get the first
                    // formula.
                    String sex = mUserInfo.getString("sex","男");
                    if(sex.equals("男")){
                        // For example, height 170 gives (170 − 80) × 0.7 = 63.0 here, and height
                        // 160 gives (160 − 70) × 0.6 = 54.0 in the other branch. A height below 80
                        // (or 70) makes the result negative, and the placeholder is shown instead.
                        weight = (height - 80)*0.7;
                    }else{
                        weight = (height -70)*0.6;
                    }
                    // Formats in the default locale with at most two fraction digits, so 63.0
                    // prints as "63" and 56.35 as "56.35".
                    NumberFormat f1 = NumberFormat.getNumberInstance();
                    f1.setMaximumFractionDigits(2);
                    double v_double = weight;
                    if(v_double < 0){
                        tvWeight.setText("目标体重: -- kg");
                    }else{
                        tvWeight.setText("目标体重:"+f1.format(v_double)+"kg");
                    }
                }catch (Exception e){
                    tvWeight.setText("目标体重: -- kg");
                }
            }
        }
    }
}
