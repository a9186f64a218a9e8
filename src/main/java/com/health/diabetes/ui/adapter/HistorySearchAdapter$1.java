package com.health.diabetes.ui.adapter;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete icon of one history row; the body runs through HistorySearchClickInvocation.
 */
class HistorySearchAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final HistorySearchAdapter adapter;
    final int position;

    static {
        Factory factory = new Factory("HistorySearchAdapter.java", HistorySearchAdapter$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.health.diabetes.ui.adapter.HistorySearchAdapter$1", "android.view.View", "v", "", "void"), 50);
    }

    HistorySearchAdapter$1(HistorySearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(HistorySearchAdapter$1 listener, View v, JoinPoint joinPoint) {
        listener.adapter.keywords.remove(listener.position);
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ClickAspect.aspectOf().aroundClick(new HistorySearchClickInvocation(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
