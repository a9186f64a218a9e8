package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SettingActivity.ExitConfirmListener.logout on the state packed as listener, view, join point; args is ignored.
 */
public class ExitConfirmClickClosure extends AroundClosure
{
    public ExitConfirmClickClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        SettingActivity.ExitConfirmListener.logout((SettingActivity.ExitConfirmListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
