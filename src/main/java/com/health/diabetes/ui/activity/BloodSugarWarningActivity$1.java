package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Button listener for warning type 0.
 */
class BloodSugarWarningActivity$1
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BloodSugarWarningActivity activity;

    // The click body runs through the aspect's around advice
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect.aspectOf().aroundClick(new HealthAnalysisClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Fills ajc$tjp_0 once at class load, before any onClick can build a join point from it.
        ajc$preClinit();
    }

    static final void openHealthAnalysis(final BloodSugarWarningActivity$1 listener, final View view, final JoinPoint joinPoint) {
        // Finishing after starting the new screen keeps this warning out of the back stack.
        listener.activity.startActivity(new Intent(listener.activity, HealthAnalysisActivity.class));
        listener.activity.finish();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("BloodSugarWarningActivity.java", BloodSugarWarningActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$1", "android.view.View", "v", "", "void"), 56);
    }

    BloodSugarWarningActivity$1(final BloodSugarWarningActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast is erased, so the original throwable escapes unwrapped even when checked. The
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
