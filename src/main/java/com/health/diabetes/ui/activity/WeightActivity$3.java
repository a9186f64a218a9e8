package com.health.diabetes.ui.activity;

import android.text.TextUtils;

import com.health.diabetes.callback.MessageCallback;

/**
 * Receives the picked height, shows it with a "cm" suffix, and recomputes BMI once a weight has
 * been entered.
 */
class WeightActivity$3 implements MessageCallback
{
    final WeightActivity activity;

    WeightActivity$3(WeightActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.tvHeight.setText(message + "cm");
        String weight = activity.tvWeightResult.getText().toString().trim();
        if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(message)) {
            String bmi = activity.getBmi(message, weight);
            activity.tvBmi.setText(bmi);
        }
    }
}
