package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the dialog's re-appraise button. It holds the activity so it can open
 * RiskScreeningActivity and then close it.
 */
class HealthPlanActivity$1 implements View.OnClickListener {


    HealthPlanActivity$1(HealthPlanActivity healthPlanActivity) {
        this.activity = healthPlanActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
            Object[] args = {this, v, joinPoint};
            ClickAspect.aspectOf().aroundClick(new HealthPlanActivity1ClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    static final void handleClick(HealthPlanActivity$1 listener, View v, JoinPoint joinPoint) {
        Intent intent=new Intent(listener.activity,RiskScreeningActivity.class);
        listener.activity.startActivity(intent);
        // Finishing removes the plan screen, so leaving screening does not return to the blocking
        // dialog.
        listener.activity.finish();
    }
    /**
     * Must stay above the static block: initializers run in textual order, and this null
     * assignment would otherwise overwrite the signature.
     */
    private static JoinPoint.StaticPart onClickSignature = null;

    final HealthPlanActivity activity;

    static {
        initSignatures();
    }
    private static void initSignatures() {
        Factory factory = new Factory("HealthPlanActivity.java", HealthPlanActivity$1.class);
        onClickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick", "com.health.diabetes.ui.activity.HealthPlanActivity$1",
                        "android.view.View", "v", "", "void"), 108);

    }
}
