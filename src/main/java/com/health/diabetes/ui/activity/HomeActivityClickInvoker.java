package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeActivity.onViewClicked_aroundBody0 on the state packed as activity, view, join point;
 * args is ignored.
 */
public class HomeActivityClickInvoker extends AroundClosure
{
    public HomeActivityClickInvoker(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        HomeActivity.onViewClicked_aroundBody0((HomeActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
