package com.health.diabetes.ui.adapter;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a row's delete label: removes that time from the list and resizes the list.
 */
class MedicineRemindTimeAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MedicineRemindTimeAdapter adapter;
    final int position;

    static {
        initStaticParts();
    }

    MedicineRemindTimeAdapter$2(MedicineRemindTimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MedicineRemindTimeAdapter.java", MedicineRemindTimeAdapter$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.MedicineRemindTimeAdapter$2", "android.view.View", "v", "", "void"), 61);
    }

    // Click handling that runs once the click aspect lets the call proceed
    static final void onClickBody(MedicineRemindTimeAdapter$2 clickListener, View view, JoinPoint joinPoint) {
        MedicineRemindTimeAdapter adapter = clickListener.adapter;
        if (clickListener.position < adapter.timeList.size()) {
            adapter.timeList.remove(clickListener.position);
            adapter.notifyDataSetChanged();
            adapter.setListViewHeight(adapter.listView);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            ClickAspect.aspectOf().aroundClick(new MedicineRemindSecondClickInvocation(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
