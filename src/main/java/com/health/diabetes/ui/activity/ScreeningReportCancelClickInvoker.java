package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the tip dialog's cancel body (ScreeningReportActivity$4)
 * on the state packed as listener, view, join point.
 */
public class ScreeningReportCancelClickInvoker extends AroundClosure {
    public ScreeningReportCancelClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScreeningReportActivity$4.dismissDialog((ScreeningReportActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
