/*
 * Around closure that unpacks state[0] as the activity, state[1] as the clicked view and state[2]
 * as the join point, calls DiabetesComplianceHisActivity.onViewClicked_aroundBody0 with them, and
 * returns null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiabetesComplianceHisClosure extends AroundClosure
{
    public DiabetesComplianceHisClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        DiabetesComplianceHisActivity.onViewClicked_aroundBody0((DiabetesComplianceHisActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
