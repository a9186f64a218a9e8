package com.health.diabetes.ui.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the tip dialog. It only dismisses; the activity reference is kept but not used
 * here.
 */
class ScreeningReportActivity$4 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPointcut = null;

    static  {
        Factory factory = new Factory("ScreeningReportActivity.java", ScreeningReportActivity$4.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.ScreeningReportActivity$4", "android.view.View", "v", "", "void"), 190);
    }

    ScreeningReportActivity$4(ScreeningReportActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static final void dismissDialog(ScreeningReportActivity$4 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        try {
            Object[] os = new Object[]{this, v, Factory.makeJP(clickPointcut, this, this, v)};
            ScreeningReportCancelClickInvoker invoker = new ScreeningReportCancelClickInvoker(os);
            int hash = 69648;

            // As with the confirm listener, the click goes through the click aspect instead of
            // calling dismissDialog directly.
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
