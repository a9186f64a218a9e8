package com.health.diabetes.util;

import android.view.View;

/**
 * Handles confirm on the date-and-time picker. The body, confirmDateTimePicker, runs through
 * DateTimeConfirmInvocation.
 */
class DateTimeConfirmListener implements View.OnClickListener
{

    final DateTimeLayoutListener layout;

    DateTimeConfirmListener(DateTimeLayoutListener layout)
    {
        this.layout = layout;
    }


    /**
     * The cast to T is unchecked under erasure, so any Throwable, checked or not, is rethrown as
     * is, with no wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
            throw (T)throwable;
    }

    @Override
    public void onClick(View view)
    {
        org.a.a.a_2 joinPoint;
        try {
            // The array order {listener, view, joinPoint} must match the casts in
            // DateTimeConfirmInvocation.a.
            joinPoint = org.a.b.b.b_2.a(onClickStaticPart, this, this, view);
            // the click body runs through the aspect's around advice
            cn.b.a.b_2.a().a(new DateTimeConfirmInvocation(new Object[]{this, view, joinPoint}).a(69648));
        }
        catch(Throwable throwable) { throw rethrow(throwable); }
    }

    static final void confirmDateTimePicker(DateTimeConfirmListener listener, View view, org.a.a.a_2 joinPoint)
    {
        // Confirm calls k() and then f(); cancel calls only f().
        listener.layout.picker.dateTimePicker.k();
        listener.layout.picker.dateTimePicker.f();
    }

    private static void createJoinPoint() {
        org.a.b.b.b_2 factory = new org.a.b.b.b_2("PickerUtil.java", DateTimeConfirmListener.class);
        onClickStaticPart = factory.a("method-execution", factory.a("1", "onClick", "com.health.diabetes.utils.PickerUtil$1$2", "android.view.View", "v", "", "void"), 72);
    }

    static
    {
        createJoinPoint();
    }

    /**
     * This field has no initializer, so the value set by the static block above stays. Adding "=
     * null" would clear it.
     */
    private static org.a.a.a_2.a_3 onClickStaticPart;

}
