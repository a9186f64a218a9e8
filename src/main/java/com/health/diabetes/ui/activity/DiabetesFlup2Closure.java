/*
 * Around closure that calls DiabetesFlupActivity$2.dismissAndSaveFlup with state[0] cast to that
 * type, state[1] as the clicked view and state[2] as the join point, returning null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiabetesFlup2Closure extends AroundClosure
{
    public DiabetesFlup2Closure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        DiabetesFlupActivity$2.dismissAndSaveFlup((DiabetesFlupActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
