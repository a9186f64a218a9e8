/*
 * Wires BloodSugarActivity to its inflated layout. The constructor looks up each required view
 * under source, stores the typed ones in the activity's fields, and attaches a debouncing click
 * listener to thirteen of them, each of which forwards to target.onViewClicked. Views that get a
 * listener are also kept in private fields here, because unbind needs them to detach those
 * listeners after the activity's own references are cleared. The constructor runs before unbind,
 * and unbind can succeed only once: it nulls target at the end, so a second call throws.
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

/**
 * T lets this binding serve BloodSugarActivity or a subclass of it. target stays set from
 * construction until unbind, and a null target marks the binding as cleared.
 */
public class BloodSugarActivity_ViewBinding<T extends BloodSugarActivity> implements Unbinder {
    protected T target;
    /**
     * One field per clickable view, held only so unbind can remove its listener. The scale and the
     * result EditText get no listener, so they have no field here.
     */
    private View viewTime;
    private View viewLimosis;
    private View viewBeforeBreakfast;
    private View viewAfterBreakfast;
    private View viewBeforeLunch;
    private View viewAfterLunch;
    private View viewBeforeDinner;
    private View viewAfterDinner;
    private View viewBeforeSleep;
    private View viewRandom;
    private View viewBack;
    private View viewRecordLayout;
    private View viewSave;

    public BloodSugarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with this description in the
        // message, when the id is absent or the view is not a HorizontalScaleView. A layout
        // without R.id.scaleview therefore fails here at bind time rather than later on a null
        // field.
        target.horizontalScale = Utils.findRequiredViewAsType(source, R.id.scaleview, "field 'horizontalScale'", HorizontalScaleView.class);
        View view;
        // The view is looked up untyped first because it is used three ways: cast into tvTime,
        // kept in viewTime for unbind, and given the listener. The description names both the
        // field and the method, so a failure message points at both bindings.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTime = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks after the previous one, so a double tap reaches onViewClicked once. doClick
        // passes v, which is the only clue onViewClicked gets about which of the thirteen views
        // fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_limosis, "field 'tvLimosis' and method 'onViewClicked'");
        target.tvLimosis = Utils.castView(view, R.id.tv_limosis, "field 'tvLimosis'", TextView.class);
        viewLimosis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The result EditText is bound without a listener, so typing a value never goes through
        // onViewClicked.
        target.etBloodSugarResult = Utils.findRequiredViewAsType(source, R.id.et_blood_sugar_result, "field 'etBloodSugarResult'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_before_breakfast, "field 'tvBeforeBreakfast' and method 'onViewClicked'");
        target.tvBeforeBreakfast = Utils.castView(view, R.id.tv_before_breakfast, "field 'tvBeforeBreakfast'", TextView.class);
        viewBeforeBreakfast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_after_breakfast, "field 'tvAfterBreakfast' and method 'onViewClicked'");
        target.tvAfterBreakfast = Utils.castView(view, R.id.tv_after_breakfast, "field 'tvAfterBreakfast'", TextView.class);
        viewAfterBreakfast = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_before_lunch, "field 'tvBeforeLunch' and method 'onViewClicked'");
        target.tvBeforeLunch = Utils.castView(view, R.id.tv_before_lunch, "field 'tvBeforeLunch'", TextView.class);
        viewBeforeLunch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_after_lunch, "field 'tvAfterLunch' and method 'onViewClicked'");
        target.tvAfterLunch = Utils.castView(view, R.id.tv_after_lunch, "field 'tvAfterLunch'", TextView.class);
        viewAfterLunch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_before_dinner, "field 'tvBeforeDinner' and method 'onViewClicked'");
        target.tvBeforeDinner = Utils.castView(view, R.id.tv_before_dinner, "field 'tvBeforeDinner'", TextView.class);
        viewBeforeDinner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_after_dinner, "field 'tvAfterDinner' and method 'onViewClicked'");
        target.tvAfterDinner = Utils.castView(view, R.id.tv_after_dinner, "field 'tvAfterDinner'", TextView.class);
        viewAfterDinner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_before_sleep, "field 'tvBeforeSleep' and method 'onViewClicked'");
        target.tvBeforeSleep = Utils.castView(view, R.id.tv_before_sleep, "field 'tvBeforeSleep'", TextView.class);
        viewBeforeSleep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_random, "field 'tvRandom' and method 'onViewClicked'");
        target.tvRandom = Utils.castView(view, R.id.tv_random, "field 'tvRandom'", TextView.class);
        viewRandom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back, record_layout and save are click targets only. No activity field receives them, so
        // the description names just the method, and each view is held only in viewBack,
        // viewRecordLayout or viewSave.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_layout, "method 'onViewClicked'");
        viewRecordLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and checking for null makes a repeated unbind fail with a clear
        // IllegalStateException instead of a null dereference on the cleared view fields.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's twelve bound fields drops its references into the view tree, so
        // any use of them after unbind sees null.
        target.horizontalScale = null;
        target.tvTime = null;
        target.tvLimosis = null;
        target.etBloodSugarResult = null;
        target.tvBeforeBreakfast = null;
        target.tvAfterBreakfast = null;
        target.tvBeforeLunch = null;
        target.tvAfterLunch = null;
        target.tvBeforeDinner = null;
        target.tvAfterDinner = null;
        target.tvBeforeSleep = null;
        target.tvRandom = null;

        // Each listener is removed before its field is nulled. The anonymous listener captures
        // target, so leaving it attached would keep the activity reachable for as long as the view
        // lives.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewLimosis.setOnClickListener(null);
        viewLimosis = null;
        viewBeforeBreakfast.setOnClickListener(null);
        viewBeforeBreakfast = null;
        viewAfterBreakfast.setOnClickListener(null);
        viewAfterBreakfast = null;
        viewBeforeLunch.setOnClickListener(null);
        viewBeforeLunch = null;
        viewAfterLunch.setOnClickListener(null);
        viewAfterLunch = null;
        viewBeforeDinner.setOnClickListener(null);
        viewBeforeDinner = null;
        viewAfterDinner.setOnClickListener(null);
        viewAfterDinner = null;
        viewBeforeSleep.setOnClickListener(null);
        viewBeforeSleep = null;
        viewRandom.setOnClickListener(null);
        viewRandom = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRecordLayout.setOnClickListener(null);
        viewRecordLayout = null;
        viewSave.setOnClickListener(null);
        viewSave = null;

        // Nulling target last is what arms the guard at the top of unbind for any later call.
        this.target = null;
    }
}
