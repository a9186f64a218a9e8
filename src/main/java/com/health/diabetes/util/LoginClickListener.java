/*
 * Confirm-button handler for the invalid-login dialog, routed through ClickAspect's around advice
 * like CloseClickListener. When the advice lets doClick run, it opens LoginActivity, dismisses the
 * dialog, finishes the current activity and blanks the stored iden value.
 */
package com.health.diabetes.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.ui.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LoginClickListener implements View.OnClickListener{    final Context context;
    final AlertDialog dialog;

    LoginClickListener(Context context,AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The three-element array order must match the casts in LoginClickInvoker.run.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            cn.aop.aspect.ClickAspect aspect = cn.aop.aspect.ClickAspect.aspectOf();
            Object[] objArr = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new LoginClickInvoker(objArr).linkClosureAndJoinPoint(69648));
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
        // Executed once by the static block below; the field declared further down has no
        // initializer, so this assignment is kept.
        Factory factory = new Factory("AlertDialogUtil.java", LoginClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.utils.AlertDialogUtil$1", "android.view.View", "v", "", "void"),
                81);
    }
    static {
        initJoinPoints();
    }

    static final void doClick(LoginClickListener o, View v, JoinPoint thisJoinPoint) {
        o.context.startActivity(new Intent(o.context, LoginActivity.class));
        o.dialog.dismiss();
        ((BaseActivity) o.context).finish();
        // Writes an empty string to iden in the Diabetes preferences, the same value
        // SpUtil.getIden returns when the key is absent.
        o.context.getSharedPreferences("Diabetes", Context.MODE_PRIVATE).edit().putString("iden", "").apply();
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
}
