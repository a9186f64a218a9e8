/*
 * Connects RiskScreeningActivity1 to its layout. The height, weight and waist fields are looked up
 * and typed in one step, and the back and next views get debouncing listeners that forward clicks
 * to the activity's onClick. unbind reverses this and throws IllegalStateException if called
 * twice.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity1_ViewBinding<T extends RiskScreeningActivity1> implements Unbinder {
  protected T target;

  private View backView;

  private View btnNextView;

  public RiskScreeningActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing or the view is not an
    // EditText.
    target.etHight = Utils.findRequiredViewAsType(source, R.id.etHight, "field 'etHight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etWaistline = Utils.findRequiredViewAsType(source, R.id.etWaistline, "field 'etWaistline'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    btnNextView = view;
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

    target.etHight = null;
    target.etWeight = null;
    target.etWaistline = null;

    // The two click views are kept in fields only so their listeners can be removed here.
    backView.setOnClickListener(null);
    backView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
