package com.health.diabetes.ui.activity;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Button listener for warning type 2. Like type 1, it only closes the warning screen.
 */
class BloodSugarWarningActivity$3
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BloodSugarWarningActivity activity;

    // The click body runs through the aspect's around advice
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new SevereHighWarningClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice threw without wrapping, so callers see the original
            // exception type.
            throw sneakyThrow(throwable);
        }
    }

    static {
        // ajc$tjp_0 must be ready before the first click, and the static block runs before any
        // instance exists.
        ajc$preClinit();
    }

    static final void finishActivity(final BloodSugarWarningActivity$3 listener, final View view, final JoinPoint joinPoint) {
        // Closing is the whole effect; no result is returned to the caller.
        listener.activity.finish();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("BloodSugarWarningActivity.java", BloodSugarWarningActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$3", "android.view.View", "v", "", "void"), 83);
    }

    BloodSugarWarningActivity$3(final BloodSugarWarningActivity activity) {
        this.activity = activity;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
