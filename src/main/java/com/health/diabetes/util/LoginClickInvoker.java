/*
 * Closure for ClickAspect's around advice; run unpacks the stored listener, view and join point
 * and forwards them to LoginClickListener.doClick.
 */
package com.health.diabetes.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginClickInvoker extends AroundClosure {
    public LoginClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = super.state;
        LoginClickListener.doClick((LoginClickListener) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
