/*
 * Wires AddFoodActivity's views for ButterKnife. The constructor looks up the three edit texts by
 * id and assigns them into the activity's fields, and attaches click handlers to back and save
 * that both call onViewClicked. unbind() undoes this: it nulls the fields, detaches the listeners
 * and drops the target, so a second call throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.health.diabetes.R;

public class AddFoodActivity_ViewBinding<T extends AddFoodActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can remove the listener from this exact view.
     */
    private View viewBack;

    private View viewSave;

    public AddFoodActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the layout lacks the id or
        // the view is not an EditText.
        target.etFoodName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_food_name, "field 'etFoodName'", EditText.class);
        target.etFoodWeight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_food_weight, "field 'etFoodWeight'", EditText.class);
        target.etHeat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_heat, "field 'etHeat'", EditText.class);
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // ButterKnife's debouncing listener suppresses repeat clicks arriving in quick succession,
        // so a double tap on save does not set the result twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etFoodName = null;
        target.etFoodWeight = null;
        target.etHeat = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;

        this.target = null;
    }
}
