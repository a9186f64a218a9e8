/*
 * Holds the date-time picker's confirm body as an AspectJ around closure; run ignores its argument
 * and calls confirmDateTimePicker with the listener, view and join point captured at construction.
 */
package com.health.diabetes.util;

import android.view.View;

public class DateTimeConfirmInvocation extends org.aspectj.runtime.internal.AroundClosure
{

    public DateTimeConfirmInvocation(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        DateTimeConfirmListener.confirmDateTimePicker((DateTimeConfirmListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
