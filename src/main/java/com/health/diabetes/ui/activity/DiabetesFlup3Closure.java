/*
 * Around closure that calls DiabetesFlupActivity$3.dismissDialog with state[0] cast to that type,
 * state[1] as the view and state[2] as the join point, returning null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiabetesFlup3Closure extends AroundClosure
{
    public DiabetesFlup3Closure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        DiabetesFlupActivity$3.dismissDialog((DiabetesFlupActivity$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
