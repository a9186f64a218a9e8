/*
 * Connects OnlineRegistrationActivity to its views. The constructor looks up the WebView and
 * ivBack by id and throws if either is absent, then passes debounced back taps to onClick. unbind
 * clears both references and the listener.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class OnlineRegistrationActivity_ViewBinding<T extends OnlineRegistrationActivity> implements Unbinder {
  protected T target;

  private View backView;

  public OnlineRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wvWbView, "field 'mWebView'", WebView.class);
    backView = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means bindings were already released, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
