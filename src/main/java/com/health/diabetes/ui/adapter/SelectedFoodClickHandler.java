package com.health.diabetes.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the woven click body with the captured target, view and join point.
public class SelectedFoodClickHandler extends AroundClosure {
    public SelectedFoodClickHandler(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Always returns null, since the click body runs only for its side effects.
        SelectedFoodAdapter.DeleteClickListener.showDeleteDialog((SelectedFoodAdapter.DeleteClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
