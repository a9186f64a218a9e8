package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SettingActivity$4.dismissExitDialog on the state packed as listener, view, join point; args is ignored.
 */
public class ExitCancelClickClosure extends AroundClosure
{
    public ExitCancelClickClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        SettingActivity$4.dismissExitDialog((SettingActivity$4)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
