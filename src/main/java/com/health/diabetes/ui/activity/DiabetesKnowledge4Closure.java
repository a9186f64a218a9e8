/*
 * Around closure that calls DiabetesKnowledgeActivity$4.dismissDialog with state[0] cast to that
 * type, state[1] as the clicked view and state[2] as the join point, returning null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiabetesKnowledge4Closure extends AroundClosure
{
    public DiabetesKnowledge4Closure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        DiabetesKnowledgeActivity$4.dismissDialog((DiabetesKnowledgeActivity$4)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
