package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SettingActivity$3.logout on the state packed as listener, view, join point; args is ignored.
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
        SettingActivity$3.logout((SettingActivity$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
