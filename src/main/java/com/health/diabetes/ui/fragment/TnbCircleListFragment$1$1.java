package com.health.diabetes.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//删除确认按钮点击事件
class TnbCircleListFragment$1$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer and passed to the aspect on every click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final AlertDialog dialog;
    final String friCod;
    final int position;
    final TnbCircleListFragment$1 outer;

    static {
        initJoinPoints();
    }

    TnbCircleListFragment$1$1(TnbCircleListFragment$1 outer, int position, String friCod, AlertDialog dialog) {
        this.outer = outer;
        this.position = position;
        this.friCod = friCod;
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TnbCircleListFragment.java", TnbCircleListFragment$1$1.class);
        // The descriptor strings name onClick's real signature, so they must change with it.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.fragment.TnbCircleListFragment$1$1", "android.view.View", "v", "", "void"), 137);
    }

    /**
     * Runs only through the aspect in onClick. position and friCod are the values captured when
     * the delete icon was tapped. The dialog is dismissed last.
     */
    static final void onClickBody(TnbCircleListFragment$1$1 listener, View view, JoinPoint joinPoint) {
        listener.outer.fragment.sugarCircleAdapter.remove(listener.position);
        listener.outer.fragment.getMvpPresenter().deleteSugarCircle(listener.friCod);
        listener.dialog.dismiss();
    }

    // 点击经切面处理后再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order is listener, view, join point, matching onClickBody's parameters.
            Object[] arguments = new Object[3];
            arguments[0] = this;
            arguments[1] = view;
            arguments[2] = joinPoint;
            aspect.aroundClick(new TnbCircleDeleteConfirmClosure(arguments).linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            // Anything thrown through the aspect propagates unchanged, checked exceptions
            // included.
            throw rethrow(throwable);
        }
    }

    // 不经包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
