/*
 * Holds the options picker's cancel body as an AspectJ around closure; run ignores its argument
 * and calls dismissOptionsPicker with the listener, view and join point captured at construction.
 */
package com.health.diabetes.util;

import android.view.View;

public class OptionsCancelInvocation extends org.aspectj.runtime.internal.AroundClosure
{

    public OptionsCancelInvocation(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        OptionsCancelListener.dismissOptionsPicker((OptionsCancelListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
