package com.health.diabetes.ui.activity;

import android.content.DialogInterface;

import cn.jpush.android.api.JPushInterface;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Positive-button listener for the notification prompt in HomeActivity.applyPermission. It opens
 * the app's notification settings.
 */
class HomeActivity$1 implements
        android.content.DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeActivity.java", HomeActivity$1.class);
        // The strings describe onClick(DialogInterface dialogInterface, int i) returning void.
        // Keep them in step if that signature changes.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.HomeActivity$1", "android.content.DialogInterface:int", "dialogInterface:i", "", "void"), 116);
    }

    HomeActivity$1(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }


    /**
     * Needed as the context for opening settings, because the listener itself is not a Context.
     */
    final HomeActivity activity;


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The int button index is boxed so it can travel in the join point and the argument
            // array.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, dialogInterface, Conversions.intObject(i));
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order mirrors onClick_aroundBody0's parameters: listener, dialog, boxed button,
            // join point.
            Object[] args = new Object[]{this, dialogInterface, Conversions.intObject(i), makeJP};
            aspect.aroundClick(new HomeActivity1DialogClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Original body of onClick, run by the aspect's around advice
    static final void onClick_aroundBody0(HomeActivity$1 homeActivity1_1, DialogInterface dialogInterface, int i, JoinPoint joinPoint) {
        JPushInterface.goToAppNotificationSettings(homeActivity1_1.activity);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
