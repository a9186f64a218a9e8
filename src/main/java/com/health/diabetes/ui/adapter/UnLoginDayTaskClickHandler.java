package com.health.diabetes.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the woven click body with the captured target, view and join point.
public class UnLoginDayTaskClickHandler extends AroundClosure {
    public UnLoginDayTaskClickHandler(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UnLoginDayTaskAdapter.GoToLoginClickListener.handleClick((UnLoginDayTaskAdapter.GoToLoginClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
