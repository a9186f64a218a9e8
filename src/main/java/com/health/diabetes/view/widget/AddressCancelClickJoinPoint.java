/*
 * Closure handed to the click aspect for the address popup's cancel button: run unpacks the
 * listener, view and join point stored at construction, in that order, and passes them to
 * AddressCancelListener.handleClick, returning null.
 */
package com.health.diabetes.view.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressCancelClickJoinPoint extends AroundClosure {
    public AddressCancelClickJoinPoint(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        AddressCancelListener target = (AddressCancelListener) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        AddressCancelListener.handleClick(target, v, joinPoint);

        return null;
    }
}
