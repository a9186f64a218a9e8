/*
 * Wires a MedicationActivity to its layout. The constructor looks up the name, dosage and time
 * views by id and stores them on the activity. It then attaches click listeners to the time text,
 * back button, record row and save button, and all four forward to the activity's single
 * onViewClicked handler. The view references held here exist only so unbind can later detach those
 * listeners, and unbind can run only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class MedicationActivity_ViewBinding<T extends MedicationActivity> implements Unbinder {
  protected T target;

  private View tvTimeView;

  private View backView;

  private View recordLayoutView;

  private View saveView;

  public MedicationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMedicationName = Utils.findRequiredViewAsType(source, R.id.et_medication_name, "field 'etMedicationName'", EditText.class);
    target.etDosage = Utils.findRequiredViewAsType(source, R.id.et_dosage, "field 'etDosage'", EditText.class);
    // tv_time is both a field and a click target, so it is fetched as a plain View first and cast
    // separately. A missing id or a wrong type raises an error that uses the description string to
    // name the field.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "method 'onViewClicked'");
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMedicationName = null;
    target.etDosage = null;
    target.tvTime = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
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
