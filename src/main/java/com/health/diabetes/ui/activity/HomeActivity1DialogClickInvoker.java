package com.health.diabetes.ui.activity;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs HomeActivity.NotificationSettingsListener.onClick_aroundBody0 on the state packed as listener, dialog, boxed button,
 * join point; args is ignored.
 */
public class HomeActivity1DialogClickInvoker extends AroundClosure
{
    public HomeActivity1DialogClickInvoker(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        HomeActivity.NotificationSettingsListener.onClick_aroundBody0((HomeActivity.NotificationSettingsListener)state[0], (DialogInterface)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
        return null;
    }
}
