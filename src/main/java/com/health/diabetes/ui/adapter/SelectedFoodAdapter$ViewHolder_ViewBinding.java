/*
 * Fills SelectedFoodAdapter.ViewHolder's icon, name, weight, energy and delete views from a row
 * view, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's class name plus _ViewBinding, so renaming either side breaks that lookup.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class SelectedFoodAdapter$ViewHolder_ViewBinding<T extends SelectedFoodAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectedFoodAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The ids must exist with these types in the row layout that SelectedFoodAdapter.getView
    // inflates, or construction throws.
    target.ivFoodIcon = Utils.findRequiredViewAsType(source, R.id.ivFoodIcon, "field 'ivFoodIcon'", ImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tvFoodName, "field 'tvFoodName'", TextView.class);
    target.tvFoodWeight = Utils.findRequiredViewAsType(source, R.id.tvFoodWeight, "field 'tvFoodWeight'", TextView.class);
    target.tvFoodEnergy = Utils.findRequiredViewAsType(source, R.id.tvFoodEnergy, "field 'tvFoodEnergy'", TextView.class);
    target.ivDeleteItem = Utils.findRequiredViewAsType(source, R.id.ivDeleteItem, "field 'ivDeleteItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this field before the view fields is what makes a second unbind throw above instead
    // of silently clearing again.
    this.target = null;

    target.ivFoodIcon = null;
    target.tvFoodName = null;
    target.tvFoodWeight = null;
    target.tvFoodEnergy = null;
    target.ivDeleteItem = null;
  }
}
