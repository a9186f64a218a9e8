/*
 * AspectJ closure whose run ignores its arguments and calls FoodActivity.handleClick with state[0]
 * as the activity, state[1] as the view and state[2] as the join point.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodClosure extends AroundClosure
{
    public FoodClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodActivity.handleClick((FoodActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
