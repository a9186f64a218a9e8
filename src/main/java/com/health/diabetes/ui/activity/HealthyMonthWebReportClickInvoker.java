/*
 * Lets around advice on this report screen's click reach the real body through proceed; the
 * handler takes no view, so state needs only two slots.
 */
package com.health.diabetes.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HealthyMonthWebReportActivity.onViewClicked_aroundBody0 on the state packed as activity,
 * join point.
 */
public class HealthyMonthWebReportClickInvoker extends AroundClosure {
    public HealthyMonthWebReportClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the activity and slot 1 the join point, or a cast throws.
        HealthyMonthWebReportActivity.onViewClicked_aroundBody0((HealthyMonthWebReportActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
