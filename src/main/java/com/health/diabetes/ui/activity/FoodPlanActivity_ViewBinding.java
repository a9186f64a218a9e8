/*
 * Connects FoodPlanActivity's annotated fields and its back button to the views under a given root
 * view, and undoes that in unbind. The constructor fills each field by id and type. unbind clears
 * the fields, detaches the click listener, and may run only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;
import com.health.diabetes.view.widget.ShowListView;

public class FoodPlanActivity_ViewBinding<T extends FoodPlanActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    protected T target;

    private View backView;

    public FoodPlanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and
        // names the field in its message.
        target.lvBreakfast = Utils.findRequiredViewAsType(source, R.id.lv_breakfast, "field 'lvBreakfast'", ShowListView.class);
        target.lvAfterBreakfast = Utils.findRequiredViewAsType(source, R.id.lv_after_breakfast, "field 'lvAfterBreakfast'", ShowListView.class);
        target.lvLunch = Utils.findRequiredViewAsType(source, R.id.lv_lunch, "field 'lvLunch'", ShowListView.class);
        target.lvAfterLunch = Utils.findRequiredViewAsType(source, R.id.lv_lunch_after, "field 'lvAfterLunch'", ShowListView.class);
        target.lvDinner = Utils.findRequiredViewAsType(source, R.id.lv_dinner, "field 'lvDinner'", ShowListView.class);
        target.lvAfterDinner = Utils.findRequiredViewAsType(source, R.id.lv_after_dinner, "field 'lvAfterDinner'", ShowListView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'tvEnergy'", TextView.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The debouncing listener drops further clicks until it is re-enabled on the main thread,
        // so a quick double tap calls onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here instead of reaching the already cleared backView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvBreakfast = null;
        target.lvAfterBreakfast = null;
        target.lvLunch = null;
        target.lvAfterLunch = null;
        target.lvDinner = null;
        target.lvAfterDinner = null;
        target.tvEnergy = null;

        // The listener is removed so the back view no longer reaches the activity through it.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
