/*
 * Shows a daily diet plan built from the FoodParams handed to newInstance. initData reads the
 * params back from the fragment arguments and shows the target energy. It then derives
 * carbohydrate, protein and fat weights from that energy with fixed factors. It shows the diet
 * advice, or reveals a fallback section when the advice is empty. getHealthPlanSuccess can later
 * overwrite the energy label with the plan's value, and a button leaves for the food record
 * screen.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.AlarmPresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews.HealthPlanView;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.entity.FoodParams;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.ui.activity.FoodActivity;

import java.util.List;

/**
 * 我的健康计划-饮食模块
 */

@CreatePresenter(AlarmPresenter.class)
public class HealthPlanFoodFragment extends BaseMvpFragment<HealthPlanView, AlarmPresenter> implements
        HealthPlanView {
    @BindView(R.id.ll_life_taboo)
    LinearLayout llLifeTaboo;

    public HealthPlan.HealthPlanType getType() {
        return type;
    }

    /**
     * Set only by newInstance and not saved in the arguments, so it is null in a fragment the
     * system re-creates.
     */
    HealthPlan.HealthPlanType type;
    @BindView(R.id.tv_heat)
    TextView tvHeat;
    @BindView(R.id.tv_carbohydrate_weight_sum)
    TextView tvCarbohydrateWeightSum;
    @BindView(R.id.tv_protein_weight_sum)
    TextView tvProteinWeightSum;
    @BindView(R.id.tv_fat_weight_sum)
    TextView tvFatWeightSum;
    @BindView(R.id.tv_salt_weight_sum)
    TextView tvSaltWeightSum;
    @BindView(R.id.tv_food_suggestion)
    TextView tvFoodSuggestion;

    /**
     * The params of this instance, read back from the arguments when the view is built.
     */
    FoodParams mFoodParams;
    /**
     * The default energy text that getHealthPlanSuccess shows when the plan carries no diet value.
     */
    private String calorie = "1500.00kcal";

    public static HealthPlanFoodFragment newInstance(HealthPlan.HealthPlanType type, FoodParams mFoodParams) {
        HealthPlanFoodFragment fragment = new HealthPlanFoodFragment();
        fragment.type = type;
        // Kept in the arguments, which the system hands back when it re-creates the page.
        Bundle args = new Bundle();
        args.putSerializable("params", mFoodParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_plan_food;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void initData() {
        String userIden = mUserInfo.getString("iden", "");
        // This assumes the fragment came from newInstance, which is the only place the "params"
        // argument is stored.
        mFoodParams = (FoodParams) getArguments().getSerializable("params");

        tvHeat.setText(mFoodParams.getTarEnergy()+"千卡");
        // An empty target energy counts as 0.0. A non-numeric value makes parseDouble throw
        // NumberFormatException.
        double kll = Double.parseDouble(TextUtils.isEmpty(mFoodParams.getTarEnergy())?"0.0":mFoodParams.getTarEnergy());

        //碳水化合物
        tvCarbohydrateWeightSum.setText(String.format("%.2f",kll*0.15)+"克");
        //蛋白质
        tvProteinWeightSum.setText( String.format("%.2f",kll*0.04)+"克");
        //脂肪
        tvFatWeightSum.setText(String.format("%.2f",kll*0.027)+"克");
        //盐
        tvSaltWeightSum.setText("<6克");

        String dietAdv = mFoodParams.getDietAdv();

        // With no advice text, the fallback section is made visible and the suggestion label keeps
        // its layout text.
        if(TextUtils.isEmpty(dietAdv)){
            llLifeTaboo.setVisibility(View.VISIBLE);
        }else {
            tvFoodSuggestion.setText(dietAdv);
        }
    }


    @OnClick({R.id.btnRecordFood})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRecordFood:
                Intent foodRecordIntent = new Intent(getActivity(), FoodActivity.class);
                startActivity(foodRecordIntent);
                // Finishing the host activity means going back from FoodActivity does not return
                // to this screen.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void deleteFail() {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void updateAlarmHis(List<Alarm.His.ListBean> list) {

    }

    @Override
    public void getHealthPlanSuccess(HealthPlan.QueryResult result) {

        if (result==null){
            return;
        }

        String str = result.getDietPlan();
        // The default is set first, so an empty dietPlan still replaces whatever initData showed.
        // A non-empty one such as "1600" shows "1600kcal".
        tvHeat.setText(calorie);
        if (!TextUtils.isEmpty(str)){
            tvHeat.setText(str+"kcal");
        }
    }

    @Override
    public void updateFail() {

    }

    @Override
    public void getFail() {

    }
}
