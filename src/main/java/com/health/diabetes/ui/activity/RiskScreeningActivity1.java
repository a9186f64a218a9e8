/*
 * Collects height, weight and waist size and hands them to the next screening step. On the next
 * button the three trimmed fields are checked in order, and the first empty one produces a toast.
 * When all three are filled, a RiskScreenParam receives the raw texts, a BMI derived from height
 * and weight, and an identifier from the "Diabetes" shared preferences. It is then sent as the
 * "params" extra to RiskScreeningActivity2.
 */
package com.health.diabetes.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.manager.AppActivityManager;
import com.health.diabetes.entity.RiskScreenParam;
import com.health.diabetes.util.ToastUtil;

import java.text.NumberFormat;
import java.util.Locale;

public class RiskScreeningActivity1 extends AppCompatActivity {
    @BindView(R.id.etHight)
    EditText etHight;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.etWaistline)
    EditText etWaistline;

    /**
     * The logic on how to calculate BMI.
     *
     * @param height the height of user
     * @param weight the weight of user
     * @return the BMI
     */
    private String calculateBmi(String height, String weight) {
        // Height is read as centimetres. Height and weight may have decimals.
        double hi = Double.parseDouble(height);
        double wei = Double.parseDouble(weight);
        // A zero height returns an empty string instead of dividing by zero. Text that
        // Double.parseDouble cannot read throws NumberFormatException out of this method, since
        // nothing here catches it.
        if (hi != 0) {
            // Converts centimetres to metres, then squares the result: 170 becomes 1.7, then 2.89.
            // A weight of 65 then gives 65 / 2.89 = 22.4913.
            double bmi = (hi * 1.0 / 100.0);
            bmi = bmi * bmi;
            // The stored BMI string always uses a dot as the decimal separator, whatever the
            // device settings.
            NumberFormat fmt = NumberFormat.getNumberInstance(Locale.US);
            // With at most two fraction digits, 22.4913 is formatted as "22.49".
            fmt.setMaximumFractionDigits(2);
            return fmt.format(wei / bmi);
        }
        return "";
    }

    @Override public void onBackPressed() {
        // After the default handling, the system back key does the same as the on-screen back
        // button.
        super.onBackPressed();
        AppActivityManager.finishAll();
    }

    @OnClick({R.id.back, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppActivityManager.finishAll();
                break;
            case R.id.btnNext:
                String text;
                // Each field is trimmed, so input made only of spaces counts as empty. Height is
                // checked first, then weight, then waist, and only the first missing field is
                // reported.
                String height = etHight.getText().toString().trim();
                if (TextUtils.isEmpty(height)) {
                    text = "请输入身高！";
                } else {
                    String weight = etWeight.getText().toString().trim();
                    if (TextUtils.isEmpty(weight)) {
                        text = "请输入体重！";
                    } else {
                        String waistline = etWaistline.getText().toString().trim();
                        if (TextUtils.isEmpty(waistline)) {
                            text = "请输入腰围！";
                        } else {
                            RiskScreenParam screenParam = new RiskScreenParam();
                            screenParam.setDiaHei(height);
                            screenParam.setDiaWei(weight);
                            screenParam.setDiaPat(waistline);
                            // The BMI is derived from the same trimmed strings that are stored, so
                            // it always matches the height and weight that are sent.
                            screenParam.setDiaBmi(calculateBmi(height, weight));
                            SharedPreferences preferences = getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
                            // The identifier defaults to an empty string when the key is missing.
                            screenParam.setPplIdn(preferences.getString("iden", ""));

                            Intent intent = new Intent(this, RiskScreeningActivity2.class);
                            // The next screen reads this object back with getParcelableExtra under
                            // the same "params" key.
                            intent.putExtra("params", screenParam);
                            startActivity(intent);
                            // Passing 0 for both animations switches off the transition between
                            // screens.
                            overridePendingTransition(0, 0);
                            return;
                        }
                    }
                }
                // Reached only when a field was empty; the complete case returns before this
                // toast.
                ToastUtil.showToast(text);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening1);
        // Binding after setContentView lets ButterKnife find the three fields and both buttons in
        // the inflated layout.
        ButterKnife.bind(this);
        AppActivityManager.addActivity(this);
    }
}
