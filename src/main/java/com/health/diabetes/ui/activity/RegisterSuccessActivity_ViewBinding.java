/*
 * Links RegisterSuccessActivity's back view to onViewClicked with a debouncing click listener and
 * detaches it in unbind. unbind works once: the target is cleared, and any later call throws
 * IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RegisterSuccessActivity_ViewBinding<T extends RegisterSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can clear the listener, since no activity field holds this view.
   */
  private View backView;

  public RegisterSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
