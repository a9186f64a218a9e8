/*
 * Wraps one click on the basic questionnaire history screen as an around closure, so
 * ClickAspect.aroundClick runs that click's body when it proceeds.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BasicQuestionnaireHisActivityViewClick extends AroundClosure
{
    public BasicQuestionnaireHisActivityViewClick(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // State is read as activity, view, join point; args is ignored.
        BasicQuestionnaireHisActivity.onViewClicked_aroundBody0((BasicQuestionnaireHisActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
