/*
 * ButterKnife binding for WeightActivity. The constructor finds the five field views in the source
 * view and casts them. It installs a debouncing click listener on tv_height, tv_time, back,
 * record_layout and save, and each listener forwards to onViewClicked. unbind undoes all of this
 * and may be called only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;
import com.health.diabetes.view.scale.HorizontalScaleView;

public class WeightActivity_ViewBinding<T extends WeightActivity> implements Unbinder {
    /**
     * Holds the bound activity. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * These view fields are kept only so that unbind can remove their click listeners.
     */
    private View tvHeightView;

    private View tvTimeView;

    private View backView;

    private View recordLayoutView;

    private View saveView;

    public WeightActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Utils throws IllegalStateException naming the field when the id is missing from the
        // layout or the view has the wrong type.
        target.tvWeightResult = Utils.findRequiredViewAsType(source, R.id.tv_weight_result, "field 'tvWeightResult'", EditText.class);
        target.scaleview = Utils.findRequiredViewAsType(source, R.id.scaleview, "field 'scaleview'", HorizontalScaleView.class);
        // tv_height is both a field and a click target, so it is found once and then cast. The
        // description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onViewClicked'");
        target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
        tvHeightView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been re-enabled on the main thread, so a fast double tap runs onViewClicked
        // only once.
        tvHeightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        tvTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_bmi is bound as a display-only field and gets no listener.
        target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_layout, "method 'onViewClicked'");
        recordLayoutView = view;
        recordLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields and listeners drops the links between the activity and its views
        // once the screen is unbound.
        target.tvWeightResult = null;
        target.scaleview = null;
        target.tvHeight = null;
        target.tvTime = null;
        target.tvBmi = null;

        tvHeightView.setOnClickListener(null);
        tvHeightView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
        recordLayoutView.setOnClickListener(null);
        recordLayoutView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
