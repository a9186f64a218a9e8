/*
 * Lets around advice on the severe-low warning click run the real handler through proceed, from
 * the objects captured when the click was intercepted.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs BloodSugarWarningActivity.SevereLowWarningClickListener.finishActivity on the state packed as listener, view, join point; args is
 * ignored.
 */
public class SevereLowWarningClickClosure extends AroundClosure
{
    public SevereLowWarningClickClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // Slots are read by position, so a wrong type throws ClassCastException and a short array
        // throws ArrayIndexOutOfBoundsException.
        BloodSugarWarningActivity.SevereLowWarningClickListener.finishActivity((BloodSugarWarningActivity.SevereLowWarningClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
