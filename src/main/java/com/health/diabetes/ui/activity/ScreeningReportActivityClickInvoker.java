/*
 * Lets around advice on a screening report click resume the real body through proceed, using the
 * three objects captured when the click was intercepted.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ScreeningReportActivity.onViewClickedBody on the state packed as activity, view, join point.
 */
public class ScreeningReportActivityClickInvoker extends AroundClosure {
    public ScreeningReportActivityClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read by position, so a wrong type throws ClassCastException and a short array
        // throws ArrayIndexOutOfBoundsException.
        ScreeningReportActivity.onViewClickedBody((ScreeningReportActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
