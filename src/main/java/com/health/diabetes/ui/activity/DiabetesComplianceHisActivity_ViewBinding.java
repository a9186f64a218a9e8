/*
 * Connects the activity's eight RadioGroup fields and its back button to views found under a
 * source view, and later clears them. The constructor looks up each id as a required view and
 * sends back clicks to onViewClicked. unbind nulls the fields, the listener and the target, so
 * calling it a second time throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.health.diabetes.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiabetesComplianceHisActivity_ViewBinding<T extends DiabetesComplianceHisActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  private View viewBack;

  public DiabetesComplianceHisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if an id is missing or is not a RadioGroup; the quoted text names the field in that
    // error.
    target.ques1Rg = Utils.findRequiredViewAsType(source, R.id.ques1_rg, "field 'ques1Rg'", RadioGroup.class);
    target.ques2Rg = Utils.findRequiredViewAsType(source, R.id.ques2_rg, "field 'ques2Rg'", RadioGroup.class);
    target.ques3Rg = Utils.findRequiredViewAsType(source, R.id.ques3_rg, "field 'ques3Rg'", RadioGroup.class);
    target.ques4Rg = Utils.findRequiredViewAsType(source, R.id.ques4_rg, "field 'ques4Rg'", RadioGroup.class);
    target.ques5Rg = Utils.findRequiredViewAsType(source, R.id.ques5_rg, "field 'ques5Rg'", RadioGroup.class);
    target.ques6Rg = Utils.findRequiredViewAsType(source, R.id.ques6_rg, "field 'ques6Rg'", RadioGroup.class);
    target.ques7Rg = Utils.findRequiredViewAsType(source, R.id.ques7_rg, "field 'ques7Rg'", RadioGroup.class);
    target.ques8Rg = Utils.findRequiredViewAsType(source, R.id.ques8_rg, "field 'ques8Rg'", RadioGroup.class);
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // A debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap on back calls finish once.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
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

    target.ques1Rg = null;
    target.ques2Rg = null;
    target.ques3Rg = null;
    target.ques4Rg = null;
    target.ques5Rg = null;
    target.ques6Rg = null;
    target.ques7Rg = null;
    target.ques8Rg = null;

    // Removing the listener stops the view from keeping the activity reachable through it after
    // unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
