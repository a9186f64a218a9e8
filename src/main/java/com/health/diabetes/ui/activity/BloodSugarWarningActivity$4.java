package com.health.diabetes.ui.activity;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Button listener for warning type 3, which only closes the warning screen.
 */
class BloodSugarWarningActivity$4
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BloodSugarWarningActivity activity;

    // The click body runs through the aspect's around advice
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new LowWarningClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked throwable from the advice passes through unchanged instead of being
            // wrapped in a runtime exception.
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Builds the static join point data once per class, ahead of any onClick.
        ajc$preClinit();
    }

    static final void finishActivity(final BloodSugarWarningActivity$4 listener, final View view, final JoinPoint joinPoint) {
        // Finishes without a result, returning to whatever screen launched this one.
        listener.activity.finish();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("BloodSugarWarningActivity.java", BloodSugarWarningActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$4", "android.view.View", "v", "", "void"), 95);
    }

    BloodSugarWarningActivity$4(final BloodSugarWarningActivity activity) {
        this.activity = activity;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
