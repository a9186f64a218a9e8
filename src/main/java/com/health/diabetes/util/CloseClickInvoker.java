/*
 * Closure passed to ClickAspect's around advice; when run, it unpacks the stored listener, view
 * and join point and calls CloseClickListener.doClick with them.
 */
package com.health.diabetes.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickInvoker extends AroundClosure {
    public CloseClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = super.state;
        CloseClickListener.doClick((CloseClickListener) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
