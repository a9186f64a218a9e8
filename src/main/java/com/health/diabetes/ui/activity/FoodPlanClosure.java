/*
 * Around closure with a two-slot state, activity then join point and no view, which it passes to
 * FoodPlanActivity.onViewClicked_aroundBody0 before returning null.
 */
package com.health.diabetes.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodPlanClosure extends AroundClosure
{
    public FoodPlanClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodPlanActivity.onViewClicked_aroundBody0((FoodPlanActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
