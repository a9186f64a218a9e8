/*
 * Collects height, weight and an activity level, derives a BMI from height and weight, and sends
 * all four with the stored "iden" to ServerApi.calculateDietGoal. The radio group listener keeps
 * the chosen level in a field. The height and weight rows open NumberPickerDialog instances that
 * are given the TextView to fill. Save reads back those two TextViews and the level field, stops
 * at the first empty one, then calculates the BMI and subscribes to the request. A response code
 * of 1 closes the screen, and a code of 0 shows the server's message.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.NumberPickerDialog;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 计算饮食目标
 */
public class CalcDietTargetActivity extends BaseActivity {

    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.ques7_rg)
    RadioGroup ques7_rg;

    /**
     * Level code "1" to "4", set by the ques7_rg listener. It stays null until a button is
     * checked, which is what the empty check on save relies on.
     */
    private String activityLevel;
    private String activityLevelLabel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc_diet_target;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Each of the four button ids maps to one level code. A checked id outside these cases
        // leaves the previous values in place.
        ques7_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbLevelLieInBed://卧床
                        activityLevel = "1";
                        activityLevelLabel = "卧床";
                        break;
                    case R.id.rbLevelLightPhysicalLabor://轻体力劳动
                        activityLevel = "2";
                        activityLevelLabel = "轻体力劳动";
                        break;
                    case R.id.rbLevelMediumManualLabor://中体力劳动
                        activityLevel = "3";
                        activityLevelLabel = "中体力劳动";
                        break;
                    case R.id.rbLevelHeavyPhysicalLabour://重体力劳动
                        activityLevel = "4";
                        activityLevelLabel = "重体力劳动";
                        break;
                }
            }
        });


    }

    @OnClick({R.id.llHeightLayout, R.id.llWeightLayout, R.id.btnSave, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llHeightLayout:
                // 1：身高选择
                new NumberPickerDialog(CalcDietTargetActivity.this, 1, tvHeight).show(view);
                break;
            case R.id.llWeightLayout:
                // 2：体重选择
                new NumberPickerDialog(CalcDietTargetActivity.this, 2, tvWeight).show(view);
                break;
            case R.id.btnSave:
                // Falls back to "" when the stored user info has no "iden".
                String iden = mUserInfo.getString("iden", "");
                String height = tvHeight.getText().toString().trim();
                String weight = tvWeight.getText().toString().trim();
                // The checks run in order: height, then weight, then level. The first empty one
                // shows its toast and returns before any request is made.
                if (TextUtils.isEmpty(height)) {
                    ToastUtil.showToast("身高不能为空");
                    return;
                } else if (TextUtils.isEmpty(weight)) {
                    ToastUtil.showToast("体重不能为空");
                    return;
                } else if (TextUtils.isEmpty(activityLevel)) {
                    ToastUtil.showToast("体力活动分级不能为空");
                    return;
                }
                // The BMI is derived here rather than entered. It is "" when the height is 0, and
                // that empty string is sent as it is.
                final String bmi = calculateBmi(height, weight);


                // The request carries the raw height and weight text, the derived BMI and the
                // level code.
                ServerApi.calculateDietGoal(iden, height, weight, bmi, activityLevel)
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new SimpleObserver<NewResponseData<Object>>() {
                            @Override
                            public void onSuccess(NewResponseData<Object> response) {
                                // Code 1 means success, so the screen shows a toast and finishes.
                                // Code 0 shows the server message. Any other code does nothing.
                                switch (response.getCode()) {
                                    case 0:
                                        showMsg(response.getMsg());
                                        break;
                                    case 1:
                                        ToastUtil.showToast("保存成功");
                                        finish();
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String e) {
                                // Transport-level failures show their error text through the same
                                // showMsg used for code 0.
                                showMsg(e);
                            }
                        });

                break;
        }

    }


    /**
     * Height is in whole centimetres and weight in kilograms. For example, "170" and "65" give 65
     * / (1.70 × 1.70) = 22.49. A height of 0 returns "" instead of dividing by zero. The output
     * always uses a dot as the decimal separator, whatever the device locale.
     */
    private String calculateBmi(String height, String weight) {
        String calcBmi = "";
        int intHeight = Integer.parseInt(height);
        double doubleWeight = Double.parseDouble(weight);
        if (intHeight != 0) {
            // Converts centimetres to metres; for example, 170 becomes 1.7.
            double doubleHeight = intHeight * 1.0 / 100;
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            // 保留两位小数
            nf.setMaximumFractionDigits(2);
            // With at most two fraction digits, trailing zeros are dropped. For example, 64 kg at
            // 160 cm gives 64 / 2.56 = 25, formatted as "25" rather than "25.00".
            calcBmi = nf.format(doubleWeight / (doubleHeight * doubleHeight));
        }
        return calcBmi;
    }
}
