/*
 * Holds the date picker's cancel body as an AspectJ around closure; run ignores its argument and
 * calls dismissDatePicker with the listener, view and join point captured at construction.
 */
package com.health.diabetes.util;

import android.view.View;

public class DateCancelInvocation extends org.aspectj.runtime.internal.AroundClosure
{

    public DateCancelInvocation(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        DateCancelListener.dismissDatePicker((DateCancelListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
