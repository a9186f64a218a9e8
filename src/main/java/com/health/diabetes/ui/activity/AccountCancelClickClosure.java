package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SettingActivity.AccountNameCancelListener.dismissAccountDialog on the state packed as listener, view, join point; args is ignored.
 */
public class AccountCancelClickClosure extends AroundClosure
{
    public AccountCancelClickClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        SettingActivity.AccountNameCancelListener.dismissAccountDialog((SettingActivity.AccountNameCancelListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
