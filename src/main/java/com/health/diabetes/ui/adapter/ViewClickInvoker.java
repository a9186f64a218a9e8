/*
 * Acts as an AspectJ around-advice closure whose state array holds the listener, the clicked view
 * and the join point at indices 0, 1 and 2. The run method hands these to the static confirmDelete
 * call and returns null.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickInvoker extends AroundClosure {

    public ViewClickInvoker(Object[] aParams) {
        super(aParams);
    }

    @Override
    public Object run(Object[] aArgs) {
        Object[] state = this.state;
        SelectedFoodAdapter.DeleteConfirmListener listener = (SelectedFoodAdapter.DeleteConfirmListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        SelectedFoodAdapter.DeleteConfirmListener.confirmDelete(listener, view, joinPoint);
        return null;
    }
}
