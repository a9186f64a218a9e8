/*
 * Wires FlupRecordActivity's back button to onViewClicked through a debounced click listener, and
 * keeps that view so unbind can detach the listener.
 */
package com.health.diabetes.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class FlupRecordActivity_ViewBinding<T extends FlupRecordActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public FlupRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    final View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws because target has already been cleared.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
