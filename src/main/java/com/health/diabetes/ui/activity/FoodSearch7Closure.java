/*
 * Around closure that calls FoodSearchActivity.ClearHistoryConfirmListener.clearHistoryBody with
 * state[0] cast to that listener, state[1] as the clicked view and state[2] as the join point,
 * returning null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodSearch7Closure extends AroundClosure
{
    public FoodSearch7Closure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodSearchActivity.ClearHistoryConfirmListener.clearHistoryBody((FoodSearchActivity.ClearHistoryConfirmListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
