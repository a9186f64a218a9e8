/*
 * Closure handed to the click aspect for the food weight popup's cancel button: run unpacks the
 * listener, view and join point stored at construction, in that order, and calls
 * FoodWeightCancelListener.handleClick, returning null.
 */
package com.health.diabetes.view.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodWeightCancelClickJoinPoint extends AroundClosure {
    public FoodWeightCancelClickJoinPoint(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        FoodWeightCancelListener target = (FoodWeightCancelListener) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        FoodWeightCancelListener.handleClick(target, v, joinPoint);

        return null;
    }
}
