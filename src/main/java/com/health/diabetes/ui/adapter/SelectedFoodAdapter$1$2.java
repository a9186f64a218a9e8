package com.health.diabetes.ui.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the delete dialog. It only closes the dialog, leaving the list and the server
 * record untouched.
 */
class SelectedFoodAdapter$1$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final AlertDialog dialog;
    final SelectedFoodAdapter$1 listener;

    static {
        initStaticParts();
    }

    SelectedFoodAdapter$1$2(SelectedFoodAdapter$1 deleteListener, AlertDialog alertDialog) {
        this.listener = deleteListener;
        this.dialog = alertDialog;
    }

    private static void initStaticParts() {
        Factory factory;
        staticPart = (factory = new Factory("SelectedFoodAdapter.java", SelectedFoodAdapter$1$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.SelectedFoodAdapter$1$2", "android.view.View", "v",
                "", "void"), 133);
    }

    static final void dismissDialog(SelectedFoodAdapter$1$2 _this, View view, JoinPoint joinPoint) {
        _this.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // As with the confirm button, the body runs inside aroundClick. args follow
            // dismissDialog's parameter order.
            aspect.aroundClick(new SelectedFoodNestedClickHandler(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable as is, without wrapping, because the cast to T is erased at run time.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
