/*
 * Binds the medication fragment's layout. The constructor fills three required view fields on the
 * target. It points both the set-alarm and record-medicine buttons at the single onViewClicked
 * method, which tells them apart by view id. unbind nulls the fields, detaches both listeners and
 * clears the target, so calling it twice throws IllegalStateException.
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

public class HealthPlanMedicationFragment_ViewBinding<T extends HealthPlanMedicationFragment> implements Unbinder {
  protected T target;

  /**
   * Each button is kept in its own field so that unbind can remove its listener.
   */
  private View setAlarmBtn;

  private View btnRecordMedicine;

  public HealthPlanMedicationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.set_alarm_btn, "method 'onViewClicked'");
    setAlarmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second button reuses the local variable and gets its own debouncing listener for the
    // same target method.
    view = Utils.findRequiredView(source, R.id.btnRecordMedicine, "method 'onViewClicked'");
    btnRecordMedicine = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSuggestion = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    setAlarmBtn.setOnClickListener(null);
    setAlarmBtn = null;
    btnRecordMedicine.setOnClickListener(null);
    btnRecordMedicine = null;

    // Clearing the target makes the guard at the top of unbind throw on any later call.
    this.target = null;
  }
}
