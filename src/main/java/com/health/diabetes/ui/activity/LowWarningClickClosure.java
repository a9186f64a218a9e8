package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs BloodSugarWarningActivity.LowWarningClickListener.finishActivity on the state packed as listener, view, join point; args is
 * ignored.
 */
public class LowWarningClickClosure extends AroundClosure
{
    public LowWarningClickClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        BloodSugarWarningActivity.LowWarningClickListener.finishActivity((BloodSugarWarningActivity.LowWarningClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
