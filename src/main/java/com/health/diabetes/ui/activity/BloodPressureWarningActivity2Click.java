/*
 * Gives around advice on the high-pressure listener's click a way to run the real body through
 * proceed, from the objects saved when the click was caught.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs BloodPressureWarningActivity.HighPressureClickListener.onClick_aroundBody0 on the state packed as listener, view, join point; args is
 * ignored.
 */
public class BloodPressureWarningActivity2Click extends AroundClosure
{
    public BloodPressureWarningActivity2Click(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // Slots are read by position, so a wrong type throws ClassCastException and a short array
        // throws ArrayIndexOutOfBoundsException.
        BloodPressureWarningActivity.HighPressureClickListener.onClick_aroundBody0((BloodPressureWarningActivity.HighPressureClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
