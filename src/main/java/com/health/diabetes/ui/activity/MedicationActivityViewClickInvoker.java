package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs MedicationActivity.onViewClickedBody on the state packed as activity, view, join point; args is
 * ignored.
 */
public class MedicationActivityViewClickInvoker extends AroundClosure
{
    public MedicationActivityViewClickInvoker(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        MedicationActivity.onViewClickedBody((MedicationActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
