/*
 * Binds MedicineDetailActivity's details list by id and sends back-button clicks to its onClick;
 * unbind reverses both steps and can run only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class MedicineDetailActivity_ViewBinding<T extends MedicineDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MedicineDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvMedicineDetails = Utils.findRequiredViewAsType(source, R.id.lvMedicineDetails, "field 'lvMedicineDetails'", ListView.class);
    // The back view is not assigned to the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // target is null after an earlier unbind, so calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMedicineDetails = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
