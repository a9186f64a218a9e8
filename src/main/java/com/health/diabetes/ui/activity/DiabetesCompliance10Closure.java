/*
 * Around closure that calls DiabetesComplianceActivity$10.onClickBody with state[0] cast to that
 * type, state[1] as the clicked view and state[2] as the join point, returning null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiabetesCompliance10Closure extends AroundClosure
{
    public DiabetesCompliance10Closure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        DiabetesComplianceActivity$10.onClickBody((DiabetesComplianceActivity$10)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
