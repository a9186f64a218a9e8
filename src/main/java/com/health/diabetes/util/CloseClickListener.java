/*
 * Click handler that finishes the Activity held as its context, routed through ClickAspect's
 * around advice. onClick builds a join point and an invoker closure, and the advice decides
 * whether the closure's run, and thus doClick, executes.
 */
package com.health.diabetes.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CloseClickListener implements View.OnClickListener{    final Context context;

    CloseClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Packs this listener, the view and the join point in the order CloseClickInvoker.run
            // casts them back.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            cn.aop.aspect.ClickAspect aspect = cn.aop.aspect.ClickAspect.aspectOf();
            Object[] objArr = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new CloseClickInvoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows whatever the advice throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AlertDialogUtil.java", CloseClickListener.class);
        // Runs from the static block before any click; the static part describes an onClick(View)
        // method execution, which is what the aspect receives.
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.utils.AlertDialogUtil$2", "android.view.View", "v", "", "void"),
                103);
    }
    static {
        initJoinPoints();
    }

    /**
     * Throws ClassCastException if the context is not an Activity.
     */
    static final void doClick(CloseClickListener o, View v, JoinPoint thisJoinPoint) {
        ((Activity) o.context).finish();
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
}
