package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as listener, view, join point, in that order, and runs handleClick; returns null.
 */
public class HealthPlanActivity1ClickInvoker extends AroundClosure
{
    public HealthPlanActivity1ClickInvoker(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        HealthPlanActivity.ReAppraiseClickListener.handleClick((HealthPlanActivity.ReAppraiseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
