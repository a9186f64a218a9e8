/*
 * Binds MedicineActivity's list and empty-state views by id. Clicks on the back button and the
 * add-reminder button go to the activity's onClick, which tells them apart by view id. unbind
 * clears the two view fields, detaches both listeners and nulls target, so it can be called only
 * once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class MedicineActivity_ViewBinding<T extends MedicineActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View tvAddRemindView;

  public MedicineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvMedicineRemind = Utils.findRequiredViewAsType(source, R.id.lvMedicineRemind, "field 'lvMedicineRemind'", ListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.auto_history_treatment_no_data, "field 'noDataView'", RelativeLayout.class);
    // Only a click handler is bound for back, so this view is kept here solely to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddRemind, "method 'onClick'");
    tvAddRemindView = view;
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
    // Rejects a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMedicineRemind = null;
    target.noDataView = null;

    backView.setOnClickListener(null);
    backView = null;
    tvAddRemindView.setOnClickListener(null);
    tvAddRemindView = null;

    this.target = null;
  }
}
