package com.health.diabetes.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

//取消按钮点击事件
class TnbCircleListFragment$1$2 implements View.OnClickListener {
    /**
     * Set once by the static initializer and passed to the aspect on every click.
     */
    private static org.a.a.a_2.a_3 joinPointStatic = null;
    final AlertDialog dialog;
    final TnbCircleListFragment$1 outer;

    static {
        initJoinPoints();
    }

    TnbCircleListFragment$1$2(TnbCircleListFragment$1 outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        org.a.b.b.b_2 factory = new org.a.b.b.b_2("TnbCircleListFragment.java", TnbCircleListFragment$1$2.class);
        // The descriptor strings name onClick's real signature, so they must change with it.
        joinPointStatic = factory.a("method-execution", factory.a("1", "onClick", "com.health.diabetes.ui.fragment.TnbCircleListFragment$1$2", "android.view.View", "v", "", "void"), 145);
    }

    /**
     * Runs only through the aspect in onClick. It closes the dialog and sends no request.
     */
    static final void onClickBody(TnbCircleListFragment$1$2 listener, View view, org.a.a.a_2 joinPoint) {
        listener.dialog.dismiss();
    }

    // 点击经切面处理后再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            org.a.a.a_2 joinPoint = org.a.b.b.b_2.a(joinPointStatic, this, this, view);
            cn.b.a.b_2 aspect = cn.b.a.b_2.a();
            // The order is listener, view, join point, matching onClickBody's parameters.
            Object[] arguments = new Object[3];
            arguments[0] = this;
            arguments[1] = view;
            arguments[2] = joinPoint;
            aspect.a(new x(arguments).a(69648));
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
