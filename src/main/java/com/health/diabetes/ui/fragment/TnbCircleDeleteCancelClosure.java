package com.health.diabetes.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the delete dialog's cancel body (TnbCircleListFragment.DeleteCancelClickListener.onClickBody)
 * on the state packed as listener, view,
 * join point.
 */
public class TnbCircleDeleteCancelClosure extends AroundClosure {
    public TnbCircleDeleteCancelClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TnbCircleListFragment.DeleteCancelClickListener.onClickBody((TnbCircleListFragment.DeleteCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
