/*
 * Around closure with a two-slot state, activity then join point and no view, which it passes to
 * FlupRecordActivity.onViewClicked_aroundBody0 before returning null.
 */
package com.health.diabetes.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlupRecordClosure extends AroundClosure
{
    public FlupRecordClosure(Object[] object)
    {
        super(object);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FlupRecordActivity.onViewClicked_aroundBody0((FlupRecordActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
