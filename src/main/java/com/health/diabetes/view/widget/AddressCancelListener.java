/*
 * Cancel-button listener for the address popup that routes each click through ClickAspect's around
 * advice. onClick builds a join point from the static part prepared once in the class initializer,
 * wraps listener, view and join point in an AddressCancelClickJoinPoint, and passes that to
 * aroundClick. The closure then calls handleClick, which closes the popup.
 */
package com.health.diabetes.view.widget;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressCancelListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final AddressPopupWindow popup;

    static {
        initStaticParts();
    }

    AddressCancelListener(AddressPopupWindow popup) {
        this.popup = popup;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AddressPopupWindow.java", AddressCancelListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.view.widget.AddressPopupWindow$1",
                        "android.view.View", "v", "", "void"), 92);
    }

    /**
     * Closing only when the popup is shown means a second click on an already closed popup does
     * nothing.
     */
    static final void handleClick(AddressCancelListener listener, View v, JoinPoint joinPoint) {
        if (listener.popup.isShowing()) {
            listener.popup.dismiss();
        }
    }

    // the click is run through the click aspect, which calls handleClick via the closure
    @Override
    public void onClick(View v){
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ClickAspect.aspectOf().aroundClick(
                    new AddressCancelClickJoinPoint(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever aroundClick throws, checked exceptions included, leaves onClick unchanged
            // and unwrapped; the RuntimeException return type lets the catch block end in a throw.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
