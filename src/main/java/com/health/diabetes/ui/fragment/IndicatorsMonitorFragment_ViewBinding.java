/*
 * Connects IndicatorsMonitorFragment's ten TextView fields to views under a root view and routes
 * taps on the record button to the fragment's onClick. Each lookup fails at once if its id is
 * missing or is not a TextView, so the layout must contain all ten. The button has no field on the
 * fragment; this class keeps the only reference to it, so unbind can clear the listener after
 * nulling the fields.
 */
package com.health.diabetes.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class IndicatorsMonitorFragment_ViewBinding<T extends IndicatorsMonitorFragment> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, held here because the fragment has no field for it.
   */
  private View btnRecordBloodGlucoseView;

  public IndicatorsMonitorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted field name goes into the error raised when a view is missing or has the wrong
    // type.
    target.tvFastingBloodGlucose = Utils.findRequiredViewAsType(source, R.id.tvFastingBloodGlucose, "field 'tvFastingBloodGlucose'", TextView.class);
    target.tvPostprandialBloodGlucose = Utils.findRequiredViewAsType(source, R.id.tvPostprandialBloodGlucose, "field 'tvPostprandialBloodGlucose'", TextView.class);
    target.tvSystolicPressure = Utils.findRequiredViewAsType(source, R.id.tvSystolicPressure, "field 'tvSystolicPressure'", TextView.class);
    target.tvDiastolicPressure = Utils.findRequiredViewAsType(source, R.id.tvDiastolicPressure, "field 'tvDiastolicPressure'", TextView.class);
    target.tvTargetWeight = Utils.findRequiredViewAsType(source, R.id.tvTargetWeight, "field 'tvTargetWeight'", TextView.class);
    target.tvLoseWeightTarget = Utils.findRequiredViewAsType(source, R.id.tvLoseWeightTarget, "field 'tvLoseWeightTarget'", TextView.class);
    target.tvMonitorSuggestFastingBloodGlucose = Utils.findRequiredViewAsType(source, R.id.tvMonitorSuggestFastingBloodGlucose, "field 'tvMonitorSuggestFastingBloodGlucose'", TextView.class);
    target.tvMonitorSuggestPostprandialBloodSugar = Utils.findRequiredViewAsType(source, R.id.tvMonitorSuggestPostprandialBloodSugar, "field 'tvMonitorSuggestPostprandialBloodSugar'", TextView.class);
    target.tvMonitorSuggestBloodPressure = Utils.findRequiredViewAsType(source, R.id.tvMonitorSuggestBloodPressure, "field 'tvMonitorSuggestBloodPressure'", TextView.class);
    target.tvMonitorSuggestWeight = Utils.findRequiredViewAsType(source, R.id.tvMonitorSuggestWeight, "field 'tvMonitorSuggestWeight'", TextView.class);
    // Found without a cast, because only the click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.btnRecordBloodGlucose, "method 'onClick'");
    btnRecordBloodGlucoseView = view;
    // Debounced, so a quick double tap opens BloodSugarActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFastingBloodGlucose = null;
    target.tvPostprandialBloodGlucose = null;
    target.tvSystolicPressure = null;
    target.tvDiastolicPressure = null;
    target.tvTargetWeight = null;
    target.tvLoseWeightTarget = null;
    target.tvMonitorSuggestFastingBloodGlucose = null;
    target.tvMonitorSuggestPostprandialBloodSugar = null;
    target.tvMonitorSuggestBloodPressure = null;
    target.tvMonitorSuggestWeight = null;

    // Detaching the listener drops the reference to the fragment that the inner class holds
    // through target.
    btnRecordBloodGlucoseView.setOnClickListener(null);
    btnRecordBloodGlucoseView = null;
  }
}
