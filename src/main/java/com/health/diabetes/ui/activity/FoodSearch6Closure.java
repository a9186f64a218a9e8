/*
 * Around closure that calls FoodSearchActivity.ClearHistoryCancelListener.dismissDialogBody with
 * state[0] cast to that listener, state[1] as the clicked view and state[2] as the join point,
 * returning null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodSearch6Closure extends AroundClosure
{
    public FoodSearch6Closure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodSearchActivity.ClearHistoryCancelListener.dismissDialogBody((FoodSearchActivity.ClearHistoryCancelListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
