package com.health.diabetes.ui.activity;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the exit dialog. It closes the dialog and stays on the settings screen.
 */
class SettingActivity$4 implements View.OnClickListener {
    final SettingActivity activity;

    SettingActivity$4(SettingActivity activity) {
        this.activity = activity;
    }

    // The click is handed to the aspect, which then runs dismissExitDialog
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new ExitCancelClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        Factory factory = new Factory("SettingActivity.java", SettingActivity$4.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.SettingActivity$4", "android.view.View", "v", "", "void"), 145);
    }

    static final void dismissExitDialog(SettingActivity$4 ajc$this, View v, JoinPoint joinPoint) {
        // customDialog is set in the exit branch before this listener is attached, so it refers to
        // the dialog being shown.
        ajc$this.activity.customDialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
