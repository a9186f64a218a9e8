/*
 * Handles a tap on the options picker's confirm view: onClick builds a join point from the static
 * part prepared when the class loads, then gives ClickAspect's around advice an
 * OptionsConfirmInvocation holding this listener, the view and that join point. The confirm body
 * runs only if the advice proceeds through that closure.
 */
package com.health.diabetes.util;

import android.view.View;

class OptionsConfirmListener implements View.OnClickListener
{

    final OptionsLayoutListener layout;

    OptionsConfirmListener(OptionsLayoutListener layout)
    {
        this.layout = layout;
    }


    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves onClick unwrapped; it
     * never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
            throw (T)throwable;
    }

    @Override
    public void onClick(View view)
    {
        org.aspectj.lang.JoinPoint joinPoint;
        try {
            joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            // the click body runs through the aspect's around advice
            cn.aop.aspect.ClickAspect.aspectOf().aroundClick(new OptionsConfirmInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch(Throwable throwable) { throw rethrow(throwable); }
    }

    static final void confirmOptionsPicker(OptionsConfirmListener listener, View view, org.aspectj.lang.JoinPoint joinPoint)
    {
        // returnData hands the selected indices to the select listener set in showOptionsPicker,
        // which passes the item's text to the MessageCallback; dismiss then closes the picker, so
        // this order keeps the selection from being lost.
        listener.layout.picker.optionsPicker.returnData();
        listener.layout.picker.optionsPicker.dismiss();
    }

    private static void createJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickerUtil.java", OptionsConfirmListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.utils.PickerUtil$7$2", "android.view.View", "v", "", "void"), 213);
    }

    static
    {
        createJoinPoint();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

}
