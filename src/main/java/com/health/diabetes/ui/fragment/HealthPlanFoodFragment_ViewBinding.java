/*
 * Binds the food-plan fragment's layout to its fields. The constructor looks up seven required
 * views in the source layout and stores them on the target. It also routes clicks on the record
 * button to the target's onClick through a debouncing listener. unbind reverses this: it nulls
 * those fields, detaches the listener and drops the target, so a second call to unbind throws.
 */
package com.health.diabetes.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HealthPlanFoodFragment_ViewBinding<T extends HealthPlanFoodFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the same view later.
   */
  private View btnRecordFood;

  public HealthPlanFoodFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error that is raised when the id is missing
    // from the layout or the view has another type.
    target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
    target.tvCarbohydrateWeightSum = Utils.findRequiredViewAsType(source, R.id.tvCarbohydrateWeightSum, "field 'tvCarbohydrateWeightSum'", TextView.class);
    target.tvProteinWeightSum = Utils.findRequiredViewAsType(source, R.id.tvProteinWeightSum, "field 'tvProteinWeightSum'", TextView.class);
    target.tvFatWeightSum = Utils.findRequiredViewAsType(source, R.id.tvFatWeightSum, "field 'tvFatWeightSum'", TextView.class);
    target.tvSaltWeightSum = Utils.findRequiredViewAsType(source, R.id.tvSaltWeightSum, "field 'tvSaltWeightSum'", TextView.class);
    target.tvFoodSuggestion = Utils.findRequiredViewAsType(source, R.id.tvFoodSuggestion, "field 'tvFoodSuggestion'", TextView.class);
    target.llLifeTaboo= Utils.findRequiredViewAsType(source, R.id.llLifeTaboo, "field 'llLifeTaboo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRecordFood, "method 'onClick'");
    btnRecordFood = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so onClick does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeat = null;
    target.tvCarbohydrateWeightSum = null;
    target.tvProteinWeightSum = null;
    target.tvFatWeightSum = null;
    target.tvSaltWeightSum = null;
    target.tvFoodSuggestion = null;
    target.llLifeTaboo = null;

    btnRecordFood.setOnClickListener(null);
    btnRecordFood = null;

    // Clearing the target is what makes the guard above throw on any later call to unbind.
    this.target = null;
  }
}
