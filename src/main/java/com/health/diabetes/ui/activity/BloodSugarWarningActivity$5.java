package com.health.diabetes.ui.activity;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Button listener for warning type 4. The handler does nothing but close the warning screen.
 */
class BloodSugarWarningActivity$5
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BloodSugarWarningActivity activity;

    // The click body runs through the aspect's around advice
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new SevereLowWarningClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The advice may throw any Throwable, and it is rethrown unchanged, never wrapped.
            throw sneakyThrow(throwable);
        }
    }

    static {
        // ajc$tjp_0 is filled here at class load, so it is set before onClick first reads it.
        ajc$preClinit();
    }

    static final void finishActivity(final BloodSugarWarningActivity$5 listener, final View view, final JoinPoint joinPoint) {
        // Only finishes; no result is set for the caller.
        listener.activity.finish();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("BloodSugarWarningActivity.java", BloodSugarWarningActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$5", "android.view.View", "v", "", "void"), 108);
    }

    BloodSugarWarningActivity$5(final BloodSugarWarningActivity activity) {
        this.activity = activity;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
