/*
 * Screen that collects a food's name, weight and heat, checks that none is blank and returns them
 * to the caller. On save the trimmed texts go into a Food.Bean, which is sent back with result
 * code 100 along with the "type" value the screen was started with. Back closes the screen without
 * setting a result.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.Food;
import com.health.diabetes.util.ToastUtil;

/** 添加饮食相关信息
 */
public class AddFoodActivity extends BaseActivity {

    @BindView(R.id.et_food_name)
    EditText etFoodName;
    @BindView(R.id.et_food_weight)
    EditText etFoodWeight;
    @BindView(R.id.et_heat)
    EditText etHeat;
    /**
     * Read from the launching intent and echoed back unchanged in the result, so the caller gets
     * the same value it sent.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_food;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through to finish() with no setResult, so the caller receives the default
            // canceled result.
            case R.id.back:
                break;
            case R.id.save:
                String foodName = etFoodName.getText().toString().trim();
                String footWeight = etFoodWeight.getText().toString().trim();
                String heat = etHeat.getText().toString().trim();
                // Checks run in field order and only the first blank field is toasted; returning
                // early skips finish(), so the user stays on the screen to correct it.
                if (TextUtils.isEmpty(foodName)) {
                    ToastUtil.showToast("请输入食物名称");
                    return;
                } else if (TextUtils.isEmpty(footWeight)) {
                    ToastUtil.showToast("请输入食物重量");
                    return;
                } else if (TextUtils.isEmpty(heat)) {
                    ToastUtil.showToast("请输入食物热量");
                    return;
                }
                // Weight and heat are stored as the trimmed strings entered, not parsed, so any
                // non-blank text is accepted.
                Food.Bean foodBean = new Food.Bean();
                foodBean.setFoodName(foodName);
                foodBean.setFooodWeight(footWeight);
                foodBean.setFoodHeat(heat);

                Intent intent =new Intent();
                intent.putExtra("type", type);
                intent.putExtra("data", foodBean);
                // The caller must match result code 100 and read the "type" and "data" extras by
                // these exact keys.
                setResult(100,intent);
                break;
            default:
                // Unknown ids return before finish(), leaving the screen open.
                return;
        }
        finish();
    }
}
