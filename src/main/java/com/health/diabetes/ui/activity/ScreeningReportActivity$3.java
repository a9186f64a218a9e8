package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the tip dialog. It holds the activity to start from and the dialog it must
 * close.
 */
class ScreeningReportActivity$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPointcut = null;

    static  {
        Factory factory = new Factory("ScreeningReportActivity.java", ScreeningReportActivity$3.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.ScreeningReportActivity$3", "android.view.View", "v", "", "void"), 183);
    }

    ScreeningReportActivity$3(ScreeningReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The screen is started before the dialog is dismissed, both through the activity that built
     * the dialog.
     */
    static final void openRiskScreeningAndDismiss(ScreeningReportActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.activity.startActivity(new Intent(listener.activity, RiskScreeningActivity1.class));
        listener.dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        try {
            Object[] os = new Object[]{this, v, Factory.makeJP(clickPointcut, this, this, v)};
            ScreeningReportConfirmClickInvoker invoker = new ScreeningReportConfirmClickInvoker(os);
            int hash = 69648;

            // The click runs through the click aspect, which decides whether
            // openRiskScreeningAndDismiss runs.
            ClickAspect.aspectOf().aroundClick(invoker.linkClosureAndJoinPoint(hash));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final ScreeningReportActivity activity;
    final AlertDialog dialog;
}
