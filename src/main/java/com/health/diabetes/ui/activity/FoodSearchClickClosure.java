package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs onClickBody (a hot-search tag click) on state packed as activity, view, join point; args
 * is ignored.
 */
public class FoodSearchClickClosure extends AroundClosure
{
    public FoodSearchClickClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodSearchActivity.onClickBody((FoodSearchActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
