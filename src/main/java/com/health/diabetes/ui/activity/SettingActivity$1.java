package com.health.diabetes.ui.activity;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the account-name dialog; it closes the dialog without sending anything.
 */
class SettingActivity$1 implements View.OnClickListener {

    final SettingActivity activity;

    SettingActivity$1(SettingActivity activity) {
        this.activity = activity;
    }

    // The click is handed to the aspect, which then runs dismissAccountDialog
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new AccountCancelClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    static {
        Factory factory = new Factory("SettingActivity.java", SettingActivity$1.class);
        
        // Static description of this listener's onClick, built once when the class loads.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.SettingActivity$1", "android.view.View", "v", "", "void"), 75);
        
    }

    static final void dismissAccountDialog(SettingActivity$1 ajc$this, View v, JoinPoint joinPoint) {
        // The dialog field is assigned before this listener can be clicked, so it refers to the
        // dialog on screen.
        ajc$this.activity.updateAccountNameDialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
