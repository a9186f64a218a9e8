package com.health.diabetes.ui.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the clear-history dialog. It only dismisses the dialog; history is left
 * untouched.
 */
class FoodSearchActivity$6 implements View.OnClickListener {
    final FoodSearchActivity activity;
    final AlertDialog dialog;

    FoodSearchActivity$6(FoodSearchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Describes the execution of onClick; built once when the class loads.
     */
    private static JoinPoint.StaticPart dismissJoinPoint = null;


    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FoodSearchActivity.java", FoodSearchActivity$6.class);
        dismissJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.FoodSearchActivity$6", "android.view.View", "v", "", "void"), 295);
    }

    /**
     * The click is routed through AspectExecutor, and dismissDialogBody does the work.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(dismissJoinPoint, this, this, v);
            ClickAspect aspectExecutor = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspectExecutor.aroundClick(new FoodSearch6Closure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dismissDialogBody(FoodSearchActivity$6 listener, View v, JoinPoint thisJoinPoint) {
        listener.dialog.dismiss();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
