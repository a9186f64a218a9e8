package com.health.diabetes.ui.activity;

import com.health.diabetes.callback.MessageCallback;

/**
 * Picker callback that appends "min", which the save handler strips before submitting.
 */
class SportsActivity$2 implements MessageCallback {
    final SportsActivity activity;

    SportsActivity$2(SportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        activity.tvSportDuration.setText(msg + "min");
    }
}
