/*
 * Closure handed to the click aspect for the food weight popup's confirm button: run unpacks the
 * listener, view and join point stored at construction, in that order, and calls
 * FoodWeightConfirmListener.handleClick, returning null.
 */
package com.health.diabetes.view.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodWeightConfirmClickJoinPoint extends AroundClosure {
    public FoodWeightConfirmClickJoinPoint(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        FoodWeightConfirmListener target = (FoodWeightConfirmListener) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        FoodWeightConfirmListener.handleClick(target, v, joinPoint);

        return null;
    }
}
