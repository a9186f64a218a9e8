package com.health.diabetes.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.health.diabetes.R;

/**
 * Counts down on the get-code button ("60s", "59s" ...) with the button disabled, then enables it
 * again with its "get code" text.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView button;

    public VerifyCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.get_code);
    }
}
