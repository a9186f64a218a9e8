/*
 * Around closure that calls DiabetesKnowledgeActivity$3.confirmAndSubmit with state[0] cast to
 * that type, state[1] as the clicked view and state[2] as the join point, returning null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiabetesKnowledge3Closure extends AroundClosure
{
    public DiabetesKnowledge3Closure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        DiabetesKnowledgeActivity$3.confirmAndSubmit((DiabetesKnowledgeActivity$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
