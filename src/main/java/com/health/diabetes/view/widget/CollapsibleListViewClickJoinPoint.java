/*
 * Closure handed to the click aspect for CollapsibleListView clicks: run unpacks the list
 * instance, the clicked view and the join point stored at construction and passes them to
 * CollapsibleListView.handleClick, returning null.
 */
package com.health.diabetes.view.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollapsibleListViewClickJoinPoint extends AroundClosure {
    public CollapsibleListViewClickJoinPoint(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        CollapsibleListView target = (CollapsibleListView) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        CollapsibleListView.handleClick(target, v, joinPoint);

        return null;
    }
}
