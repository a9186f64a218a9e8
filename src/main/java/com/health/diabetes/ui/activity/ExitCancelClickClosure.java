package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SettingActivity.ExitCancelListener.dismissExitDialog on the state packed as listener, view, join point; args is ignored.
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
        SettingActivity.ExitCancelListener.dismissExitDialog((SettingActivity.ExitCancelListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
