package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SettingActivity.onViewClicked_aroundBody0 on the state packed as activity, view, join point; args is ignored.
 */
public class ViewClickedClosure extends AroundClosure
{
    public ViewClickedClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        SettingActivity.onViewClicked_aroundBody0((SettingActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
