/*
 * Closure handed to the click aspect for the address popup's confirm button: run unpacks the
 * listener, view and join point stored at construction and calls
 * AddressConfirmListener.handleClick with them, returning null.
 */
package com.health.diabetes.view.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressConfirmClickJoinPoint extends AroundClosure {
    public AddressConfirmClickJoinPoint(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        AddressConfirmListener target = (AddressConfirmListener) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        AddressConfirmListener.handleClick(target, v, joinPoint);

        return null;
    }
}
