/*
 * AspectJ closure whose run ignores its arguments and calls FoodDetailActivity.onClickBody with
 * state[0] as the activity, state[1] as the view and state[2] as the join point.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodDetailClosure extends AroundClosure
{
    public FoodDetailClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodDetailActivity.onClickBody((FoodDetailActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
