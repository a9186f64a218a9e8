package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the tip dialog's confirm body (ScreeningReportActivity$3)
 * on the state packed as listener, view, join point.
 */
public class ScreeningReportConfirmClickInvoker extends AroundClosure {
    public ScreeningReportConfirmClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScreeningReportActivity$3.openRiskScreeningAndDismiss((ScreeningReportActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
