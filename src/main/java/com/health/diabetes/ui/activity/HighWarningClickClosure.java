package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs BloodSugarWarningActivity.HighWarningClickListener.finishActivity on the state packed as listener, view, join point; args is
 * ignored.
 */
public class HighWarningClickClosure extends AroundClosure
{
    public HighWarningClickClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        BloodSugarWarningActivity.HighWarningClickListener.finishActivity((BloodSugarWarningActivity.HighWarningClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
