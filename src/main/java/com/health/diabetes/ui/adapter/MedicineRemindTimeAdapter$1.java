package com.health.diabetes.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.util.PickerUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a row's time: opens the time picker, which writes the chosen "HH:mm" into the
 * row (and through the adapter's watcher into the reminder's time list).
 */
class MedicineRemindTimeAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MedicineRemindTimeAdapter adapter;
    final int position;

    static {
        initStaticParts();
    }

    MedicineRemindTimeAdapter$1(MedicineRemindTimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MedicineRemindTimeAdapter.java", MedicineRemindTimeAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.MedicineRemindTimeAdapter$1", "android.view.View", "v", "", "void"), 60);
    }

    // Click handling that runs once the click aspect lets the call proceed
    static final void onClickBody(MedicineRemindTimeAdapter$1 clickListener, View view, JoinPoint joinPoint) {
        PickerUtil.getInstance().showTimePicker(clickListener.adapter.context, (TextView) view);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            ClickAspect.aspectOf().aroundClick(new MedicineRemindClickInvocation(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
