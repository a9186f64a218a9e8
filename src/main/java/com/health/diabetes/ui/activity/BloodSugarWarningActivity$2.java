package com.health.diabetes.ui.activity;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Button listener for warning type 1. Its only effect is closing the warning screen.
 */
class BloodSugarWarningActivity$2
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BloodSugarWarningActivity activity;

    // The click body runs through the aspect's around advice
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new HighWarningClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the advice, checked or not, is rethrown as the same object rather
            // than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Sets ajc$tjp_0 at class load so onClick never builds a join point from null.
        ajc$preClinit();
    }

    static final void finishActivity(final BloodSugarWarningActivity$2 listener, final View view, final JoinPoint joinPoint) {
        // No result is set and nothing is started, so the previous screen simply reappears.
        listener.activity.finish();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("BloodSugarWarningActivity.java", BloodSugarWarningActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$2", "android.view.View", "v", "", "void"), 70);
    }

    BloodSugarWarningActivity$2(final BloodSugarWarningActivity activity) {
        this.activity = activity;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
