package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Closes the warning screen when its button is tapped, in the high-pressure case.
 */
class BloodPressureWarningActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final BloodPressureWarningActivity activity;

    private static void initJoinPoint() {
        Factory factory = new Factory("BloodPressureWarningActivity.java", BloodPressureWarningActivity$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodPressureWarningActivity$2", "android.view.View", "v", "", "void"), 63);
    }

    static {
        initJoinPoint();
    }

    BloodPressureWarningActivity$2(BloodPressureWarningActivity bloodPressureWarningActivity) {
        this.activity = bloodPressureWarningActivity;
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the closure below and is not called directly, and any
        // throwable is rethrown unwrapped.
        try {
            JoinPoint proJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            cn.aop.aspect.ClickAspect.aspectOf().aroundClick(new BloodPressureWarningActivity2Click(new Object[]{this, v, proJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Original click handling, invoked through the aspect's closure
    static final void onClick_aroundBody0(BloodPressureWarningActivity$2 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.activity.finish();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
