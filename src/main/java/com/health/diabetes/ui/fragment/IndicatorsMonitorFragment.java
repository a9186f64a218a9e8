/*
 * Shows a health plan's target ranges and monitoring advice, with a button that leads to blood
 * sugar recording. newInstance keeps the IndicatorsMonitorParams in the arguments under "params"
 * and the plan type on the instance. bindView's ButterKnife binding must run before initData,
 * which reads the params back and writes four ranges as "min ~ max" plus a unit, two weights in Kg
 * and four advice texts. The record button opens BloodSugarActivity and finishes the host
 * activity.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.entity.IndicatorsMonitorParams;
import com.health.diabetes.ui.activity.BloodSugarActivity;

public class IndicatorsMonitorFragment extends BaseMvpFragment {

    /**
     * The four range views come first, then the two weights, then the four advice texts.
     */
    @BindView(R.id.tvFastingBloodGlucose)
    TextView tvFastingBloodGlucose;                                 // 空腹血糖
    @BindView(R.id.tvPostprandialBloodGlucose)
    TextView tvPostprandialBloodGlucose;                            // 餐后血糖
    @BindView(R.id.tvSystolicPressure)
    TextView tvSystolicPressure;                                    // 收缩压
    @BindView(R.id.tvDiastolicPressure)
    TextView tvDiastolicPressure;                                   // 舒张压
    @BindView(R.id.tvTargetWeight)
    TextView tvTargetWeight;                                        // 目标体重
    @BindView(R.id.tvLoseWeightTarget)
    TextView tvLoseWeightTarget;                                    // 减重目标

    @BindView(R.id.tvMonitorSuggestFastingBloodGlucose)
    TextView tvMonitorSuggestFastingBloodGlucose;                   // 空腹血糖建议
    @BindView(R.id.tvMonitorSuggestPostprandialBloodSugar)
    TextView tvMonitorSuggestPostprandialBloodSugar;                // 餐后血糖建议
    @BindView(R.id.tvMonitorSuggestBloodPressure)
    TextView tvMonitorSuggestBloodPressure;                         // 血压建议
    @BindView(R.id.tvMonitorSuggestWeight)
    TextView tvMonitorSuggestWeight;                                // 体重建议

    /**
     * Set only by newInstance and kept outside the arguments; getPlanType returns it.
     */
    HealthPlan.HealthPlanType planType;
    /**
     * The params of this instance, read back from the arguments when the view is built.
     */
    IndicatorsMonitorParams params;

    public IndicatorsMonitorFragment() {
    }

    public static IndicatorsMonitorFragment newInstance(HealthPlan.HealthPlanType planType, IndicatorsMonitorParams p) {
        IndicatorsMonitorFragment instance = new IndicatorsMonitorFragment();
        instance.planType = planType;
        // Kept in the arguments, which the system hands back when it re-creates the page.
        Bundle args = new Bundle();
        args.putSerializable("params", p);
        instance.setArguments(args);

        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_indicators_monitoring;
    }

    public HealthPlan.HealthPlanType getPlanType() {
        return planType;
    }

    @Override
    protected void bindView(Bundle bundle) {
        super.bindView(bundle);
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Every line below dereferences params, so newInstance must have been given a non-null p.
        params = (IndicatorsMonitorParams) getArguments().getSerializable("params");

        // Range text is min, " ~ ", max and then the unit; if the getters return 4.4 and 7.0, the
        // view shows "4.4 ~ 7.0mmol/L".
        tvFastingBloodGlucose.setText(params.getMinBldFst()+" ~ "+params.getMaxBldFst()+"mmol/L");
        tvPostprandialBloodGlucose.setText(params.getMinBldPst()+" ~ "+params.getMaxBldPst()+"mmol/L");
        // Both blood pressure rows use the same pattern with the unit "mmHg".
        tvSystolicPressure.setText(params.getMinBldSys()+" ~ "+params.getMaxBldSys()+"mmHg");
        tvDiastolicPressure.setText(params.getMinBldDia()+" ~ "+params.getMaxBldDia()+"mmHg");
        // The two weights are single values with only the "Kg" suffix, not ranges.
        tvTargetWeight.setText(params.getTarWei()+"Kg");
        tvLoseWeightTarget.setText(params.getJztz()+"Kg");
        // Advice texts are shown exactly as the params return them.
        tvMonitorSuggestFastingBloodGlucose.setText(params.getKfxtpl());
        tvMonitorSuggestPostprandialBloodSugar.setText(params.getChxtpl());
        tvMonitorSuggestBloodPressure.setText(params.getXypl());
        tvMonitorSuggestWeight.setText(params.getTzpl());
    }

    /**
     * Only one id is wired, so the switch has a single case. Finishing the host means going back
     * does not return here.
     */
    @OnClick(R.id.btnRecordBloodGlucose)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRecordBloodGlucose:
                startActivity(new Intent(getContext(), BloodSugarActivity.class));
                getActivity().finish();
                break;
        }
    }
}
