/*
 * Connects the back and screening views in the activity's layout to onViewClicked, and removes
 * that connection on unbind. Each click goes through a DebouncingOnClickListener, which drops taps
 * that arrive in quick succession before reaching the activity.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class ScreeningReportActivity_ViewBinding<T extends ScreeningReportActivity> implements Unbinder {
    protected T target;

    private View backView;
    private View screeningView;

    public ScreeningReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks the id; the description string names the
        // method in that error.
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        screeningView = Utils.findRequiredView(source, R.id.screening, "method 'onViewClicked'");
        screeningView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        backView.setOnClickListener(null);
        backView = null;
        screeningView.setOnClickListener(null);
        screeningView = null;

        this.target = null;
    }
}
