/*
 * Connects the register view's clicks to LoginActivity.onViewClicked through ButterKnife's
 * debouncing listener. LoginActivity has no bound view fields, so only the listener and the saved
 * register view are managed. unbind detaches that listener and throws IllegalStateException on a
 * second call.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View registerView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
