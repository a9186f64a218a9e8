/*
 * Binds and later clears the five views of one food row. The constructor fills the holder's view
 * fields once from the row view, and unbind nulls the same fields, so the two must run in that
 * order and unbind only once.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * Binds one food row of AddLibraryFoodAdapter into its ViewHolder, like the other holder bindings.
 */
public class AddLibraryFoodAdapter$ViewHolder_ViewBinding<T extends AddLibraryFoodAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AddLibraryFoodAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, naming
    // the field in the message.
    target.ivFoodIcon = Utils.findRequiredViewAsType(source, R.id.ivFoodIcon, "field 'ivFoodIcon'", ImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tvFoodName, "field 'tvFoodName'", TextView.class);
    target.tvFoodEnergy = Utils.findRequiredViewAsType(source, R.id.tvFoodEnergy, "field 'tvFoodEnergy'", TextView.class);
    target.tvFoodWeight = Utils.findRequiredViewAsType(source, R.id.tvFoodWeight, "field 'tvFoodWeight'", TextView.class);
    target.ivDeleteSelectedFood = Utils.findRequiredViewAsType(source, R.id.ivDeleteSelectedFood, "field 'ivDeleteSelectedFood'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of running
    // again.
    this.target = null;

    target.ivFoodIcon = null;
    target.tvFoodName = null;
    target.tvFoodEnergy = null;
    target.tvFoodWeight = null;
    target.ivDeleteSelectedFood = null;
  }
}
