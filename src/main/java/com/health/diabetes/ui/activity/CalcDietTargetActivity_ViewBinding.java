/*
 * Connects CalcDietTargetActivity's three bound fields and its onClick handler to views found
 * under source. The constructor looks up tvHeight, tvWeight and ques7_rg. It then attaches a
 * debouncing listener to each of the four clickable views, and every listener forwards to
 * target.onClick, which switches on the view id. Each clickable view is kept in a field so that
 * unbind can remove its listener. unbind clears the fields, the listeners and finally target, so a
 * second call throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class CalcDietTargetActivity_ViewBinding<T extends CalcDietTargetActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect a second call.
     */
    protected T target;
    private View llHeightLayoutView;
    private View llWeightLayoutView;
    private View btnSaveView;
    private View ivBackView;

    public CalcDietTargetActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type. The quoted text names the field in that error.
        target.tvHeight = (TextView) Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
        target.tvWeight = (TextView) Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        target.ques7_rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques7_rg, "field 'ques7_rg'", RadioGroup.class);
        View view = Utils.findRequiredView(source, R.id.llHeightLayout, "method 'onClick'");
        this.llHeightLayoutView = view;
        // DebouncingOnClickListener filters clicks that arrive in quick succession before passing
        // one on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWeightLayout, "method 'onClick'");
        this.llWeightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
        this.btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since every field below is already null after the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHeight = null;
        target.tvWeight = null;
        target.ques7_rg = null;

        // Each listener is removed before its reference is dropped, so the view can no longer call
        // into the activity.
        llHeightLayoutView.setOnClickListener(null);
        llHeightLayoutView = null;
        llWeightLayoutView.setOnClickListener(null);
        llWeightLayoutView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
