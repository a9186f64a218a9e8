/*
 * Holds the time picker's cancel body as an AspectJ around closure; run ignores its argument and
 * calls dismissTimePicker with the listener, view and join point captured at construction.
 */
package com.health.diabetes.util;

import android.view.View;

public class TimeCancelInvocation extends org.aspectj.runtime.internal.AroundClosure
{

    public TimeCancelInvocation(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        TimeCancelListener.dismissTimePicker((TimeCancelListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
