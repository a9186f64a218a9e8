/*
 * Connects a PhoneRegisterActivity's back view to its onViewClicked handler through a debouncing
 * listener, and unbind removes that listener and drops the activity reference, throwing if it is
 * called a second time.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class PhoneRegisterActivity_ViewBinding<T extends PhoneRegisterActivity> implements Unbinder {

    protected T target;

    private View backView;

    public PhoneRegisterActivity_ViewBinding(final T target, View source) {

        this.target = target;

        // Throws if the layout has no R.id.back; the quoted text names the handler in that error.
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Removing the listener matters because its closure captures the activity.
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
