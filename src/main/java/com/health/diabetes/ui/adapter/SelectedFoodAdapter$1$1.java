package com.health.diabetes.ui.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.rx.SchedulerTransformer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the delete dialog. It sends the delete for the row's record.
 */
class SelectedFoodAdapter$1$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final AlertDialog dialog;
    final SelectedFoodAdapter$1 listener;

    static {
        // The static part describing onClick is built once per class, so each click only creates
        // the per-call join point.
        initStaticParts();
    }

    SelectedFoodAdapter$1$1(SelectedFoodAdapter$1 deleteListener, AlertDialog alertDialog) {
        this.listener = deleteListener;
        this.dialog = alertDialog;
    }

    private static void initStaticParts() {
        Factory factory;
        staticPart = (factory = new Factory("SelectedFoodAdapter.java", SelectedFoodAdapter$1$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.SelectedFoodAdapter$1$1", "android.view.View", "v",
                "", "void"), 91);
    }

    static final void confirmDelete(SelectedFoodAdapter$1$1 _this, View view, JoinPoint joinPoint) {
        // The dialog is dismissed right after subscribing, without waiting for the response. The
        // outcome is reported by SelectedFoodAdapter$1$1$1.
        ServerApi.deleteDietRecord(_this.listener.bean.getRecordId()).compose(SchedulerTransformer.transformer())
                .subscribe(new SelectedFoodAdapter$1$1$1(_this));
        _this.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The click body runs through the aspect's aroundClick. args are packed as this,
            // view, joinPoint, the order of confirmDelete's parameters.
            aspect.aroundClick(new ViewClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the original throwable unchanged, checked or not, since the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
