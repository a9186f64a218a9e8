package com.health.diabetes.ui.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.BaseAdapter;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the clear-history dialog. It empties the history and closes the dialog.
 */
class FoodSearchActivity$7 implements View.OnClickListener {
    final FoodSearchActivity activity;
    final AlertDialog dialog;

    FoodSearchActivity$7(FoodSearchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart clearHistoryJoinPoint = null;


    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FoodSearchActivity.java", FoodSearchActivity$7.class);
        clearHistoryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.FoodSearchActivity$7", "android.view.View", "v", "", "void"), 302);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clearHistoryJoinPoint, this, this, v);
            ClickAspect aspectExecutor = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspectExecutor.aroundClick(new FoodSearch7Closure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void clearHistoryBody(FoodSearchActivity$7 listener, View v, JoinPoint thisJoinPoint) {
        // Only the in-memory list is cleared here. The saved copy is replaced by an empty array
        // when onDestroy runs.
        listener.activity.historyKeywords.clear();
        BaseAdapter ba = (BaseAdapter) listener.activity.lvHistorySearch.getAdapter();
        // The adapter is told of the change so the history list empties at once. The null check
        // covers a list with no adapter.
        if (ba != null) {
            ba.notifyDataSetChanged();
        }
        // The dialog is dismissed only after the list has been updated.
        listener.dialog.dismiss();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
