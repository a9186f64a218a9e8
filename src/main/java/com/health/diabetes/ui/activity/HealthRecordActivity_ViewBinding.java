/*
 * Binds HealthRecordActivity's webView field and routes clicks on the back view to the no-argument
 * onViewClicked. unbind clears both and throws if it is called twice.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HealthRecordActivity_ViewBinding<T extends HealthRecordActivity> implements Unbinder {
  protected T target;

  private View backView;

  public HealthRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the layout has no web_view of type WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
