/*
 * Lets around advice on the back action resume the real handler through proceed; no view is
 * captured, so state needs only two slots.
 */
package com.health.diabetes.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HealthRecordActivity.handleBackClick on the state packed as activity, join point.
 */
public class HealthRecordActivityActionInvoker extends AroundClosure {
    public HealthRecordActivityActionInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the activity and slot 1 the join point, or a cast throws.
        HealthRecordActivity.handleBackClick((HealthRecordActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
