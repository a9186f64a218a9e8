/*
 * Binds EditFunctionActivity's two grids and connects its back and save buttons to onViewClick
 * through debounced click listeners. It keeps the button views so unbind can detach their
 * listeners and clear the activity's grid fields.
 */
package com.health.diabetes.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class EditFunctionActivity_ViewBinding<T extends EditFunctionActivity> implements Unbinder {
    protected T target;

    private View backView;
    private View saveView;

    @UiThread
    public EditFunctionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Both grids are required views cast to GridView. The description strings name the field
        // in any error raised when a view is missing.
        target.gvMyFunction = Utils.findRequiredViewAsType(source, R.id.gvMyFunction, "field 'gvMyFunction'", GridView.class);
        target.gvAllFunction = Utils.findRequiredViewAsType(source, R.id.gvAllFunction, "field 'gvAllFunction'", GridView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        backView = view;
        // The back and save buttons share onViewClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    final View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    final View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time finds target already null and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.gvMyFunction = null;
        target.gvAllFunction = null;
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
