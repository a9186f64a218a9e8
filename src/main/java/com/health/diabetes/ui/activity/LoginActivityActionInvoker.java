package com.health.diabetes.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs LoginActivity.onViewClickedBody on the state packed as activity, join point; args is
 * ignored.
 */
public class LoginActivityActionInvoker extends AroundClosure
{
    public LoginActivityActionInvoker(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        LoginActivity.onViewClickedBody((LoginActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
