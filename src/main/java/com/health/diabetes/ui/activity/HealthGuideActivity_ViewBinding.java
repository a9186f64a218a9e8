/*
 * Generated ButterKnife binding that finds the required back view and forwards its debounced
 * clicks to HealthGuideActivity.onClick. unbind removes that listener and clears the references.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HealthGuideActivity_ViewBinding<T extends HealthGuideActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public HealthGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
