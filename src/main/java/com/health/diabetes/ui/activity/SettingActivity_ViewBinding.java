/*
 * Connects SettingActivity's views to its fields and click handler. The constructor looks up six
 * views by id, stores the account label in the activity, and routes a click on any of the six to
 * target.onViewClicked. unbind reverses each step and may be called only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * T lets the same binding serve SettingActivity and its subclasses.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * Each bound view is kept in a field so unbind can later detach its listener.
     */
    private View tvAccountView;

    private View backView;

    private View pwdResetLayoutView;

    private View phoneResetLayoutView;

    private View addressResetLayoutView;

    private View exitView;

    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing from the layout; the
        // account label is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is assigned to the
        // activity's field.
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        tvAccountView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_reset_layout, "method 'onViewClicked'");
        pwdResetLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_reset_layout, "method 'onViewClicked'");
        phoneResetLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_reset_layout, "method 'onViewClicked'");
        addressResetLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvAccount = null;
        tvAccountView.setOnClickListener(null);
        tvAccountView = null;
        backView.setOnClickListener(null);
        backView = null;
        pwdResetLayoutView.setOnClickListener(null);
        pwdResetLayoutView = null;
        phoneResetLayoutView.setOnClickListener(null);
        phoneResetLayoutView = null;
        addressResetLayoutView.setOnClickListener(null);
        addressResetLayoutView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        // Clearing the target last marks the binding as released for the guard above.
        this.target = null;
    }
}
