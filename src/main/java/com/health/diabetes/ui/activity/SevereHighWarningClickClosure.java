/*
 * Lets around advice on the severe-high warning click run the real handler through proceed, from
 * the objects captured when the click was intercepted.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs BloodSugarWarningActivity.SevereHighWarningClickListener.finishActivity on the state packed as listener, view, join point; args is
 * ignored.
 */
public class SevereHighWarningClickClosure extends AroundClosure
{
    public SevereHighWarningClickClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // Slots are read by position, so a wrong type throws ClassCastException and a short array
        // throws ArrayIndexOutOfBoundsException.
        BloodSugarWarningActivity.SevereHighWarningClickListener.finishActivity((BloodSugarWarningActivity.SevereHighWarningClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
