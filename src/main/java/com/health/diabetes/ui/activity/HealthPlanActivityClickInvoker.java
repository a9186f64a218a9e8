package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as activity, view, join point, in that order, and runs handleViewClick; returns
 * null.
 */
public class HealthPlanActivityClickInvoker extends AroundClosure
{
    public HealthPlanActivityClickInvoker(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        HealthPlanActivity.handleViewClick((HealthPlanActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
