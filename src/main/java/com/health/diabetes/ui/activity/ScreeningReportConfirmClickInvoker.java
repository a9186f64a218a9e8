package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the tip dialog's confirm body (ScreeningReportActivity.TipConfirmListener)
 * on the state packed as listener, view, join point.
 */
public class ScreeningReportConfirmClickInvoker extends AroundClosure {
    public ScreeningReportConfirmClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScreeningReportActivity.TipConfirmListener.openRiskScreeningAndDismiss((ScreeningReportActivity.TipConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
