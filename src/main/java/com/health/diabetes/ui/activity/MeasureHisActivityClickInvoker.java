package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs MeasureHisActivity.onViewClickedBody on the state packed as activity, view, join point; args is
 * ignored.
 */
public class MeasureHisActivityClickInvoker extends AroundClosure
{
    public MeasureHisActivityClickInvoker(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        MeasureHisActivity.onViewClickedBody((MeasureHisActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
