package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the tip dialog's cancel body (ScreeningReportActivity.TipCancelListener)
 * on the state packed as listener, view, join point.
 */
public class ScreeningReportCancelClickInvoker extends AroundClosure {
    public ScreeningReportCancelClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScreeningReportActivity.TipCancelListener.dismissDialog((ScreeningReportActivity.TipCancelListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
