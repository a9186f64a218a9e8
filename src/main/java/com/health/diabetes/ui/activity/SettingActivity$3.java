package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the exit dialog. It signs the user out and returns to the login screen.
 */
class SettingActivity$3 implements View.OnClickListener {
    final SettingActivity activity;

    SettingActivity$3(SettingActivity activity) {
        this.activity = activity;
    }

    // The click is handed to the aspect, which then runs logout
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new ExitConfirmClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        Factory factory = new Factory("SettingActivity.java", SettingActivity$3.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.SettingActivity$3", "android.view.View", "v", "", "void"), 135);
    }

    static final void logout(SettingActivity$3 ajc$this, View v, JoinPoint joinPoint) {
        // Only "iden" is blanked. Other stored values, such as the account name, are left in
        // place.
        ajc$this.activity.mUserInfo.edit().putString("iden", "").apply();
        Intent intent1 = new Intent(ajc$this.activity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so Back
        // cannot return to settings.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ajc$this.activity.startActivity(intent1);
    }

    private static JoinPoint.StaticPart joinPoint;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
