/*
 * Connects HealthPlanBldSugarFragment to its layout. The constructor finds each required view by
 * id, assigns it to the matching field and routes alarm button clicks to onViewClicked. unbind
 * clears those fields and the listener, and a second call throws.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.health.diabetes.R;

public class HealthPlanBldSugarFragment_ViewBinding<T extends HealthPlanBldSugarFragment> implements Unbinder {
    /**
     * Cleared in unbind, and a null value here marks the bindings as already released.
     */
    protected T target;

    /**
     * Held so that unbind can remove its click listener.
     */
    private View setAlarmBtn;

    public HealthPlanBldSugarFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // This fails at bind time if the id is missing or the view is not a TextView. The quoted
        // text names the field in that error message.
        target.tvLimosisResult = Utils.findRequiredViewAsType(source, R.id.tv_limosis_result, "field 'tvLimosisResult'", TextView.class);
        target.tvUnlimosisResult = Utils.findRequiredViewAsType(source, R.id.tv_unlimosis_result, "field 'tvUnlimosisResult'", TextView.class);
        target.tvFoodSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_food_suggestion, "field 'tvFoodSuggestion'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.set_alarm_btn, "method 'onViewClicked'");
        setAlarmBtn = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap sends one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, since the fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLimosisResult = null;
        target.tvUnlimosisResult = null;
        target.tvFoodSuggestion = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;

        // Removing the listener drops the button's reference back to the fragment.
        setAlarmBtn.setOnClickListener(null);
        setAlarmBtn = null;

        this.target = null;
    }
}
