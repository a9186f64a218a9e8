/*
 * Handles a tap on the date-time picker's cancel view: onClick builds a join point from the static
 * part prepared when the class loads, then gives ClickAspect's around advice a
 * DateTimeCancelInvocation holding this listener, the view and that join point. The dismissal body
 * runs only if the advice proceeds through that closure, and it reaches the picker through the
 * DateTimeLayoutListener kept here.
 */
package com.health.diabetes.util;

import android.view.View;

class DateTimeCancelListener implements View.OnClickListener
{

    final DateTimeLayoutListener layout;

    DateTimeCancelListener(DateTimeLayoutListener layout)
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
            cn.aop.aspect.ClickAspect.aspectOf().aroundClick(new DateTimeCancelInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch(Throwable throwable) { throw rethrow(throwable); }
    }

    static final void dismissDateTimePicker(DateTimeCancelListener listener, View view, org.aspectj.lang.JoinPoint joinPoint)
    {
        // Reads dateTimePicker at click time, so it closes the date-time picker that PickerUtil
        // built most recently.
        listener.layout.picker.dateTimePicker.dismiss();
    }

    private static void createJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickerUtil.java", DateTimeCancelListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.utils.PickerUtil$1$1", "android.view.View", "v", "", "void"), 66);
    }

    static
    {
        createJoinPoint();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

}
