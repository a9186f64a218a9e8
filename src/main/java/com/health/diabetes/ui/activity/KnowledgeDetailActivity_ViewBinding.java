/*
 * Assigns KnowledgeDetailActivity's webView and title fields from the view hierarchy and routes
 * clicks on the back view to onViewClicked. The back view is kept in a field so unbind can detach
 * its listener. unbind nulls everything and throws IllegalStateException if run twice.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class KnowledgeDetailActivity_ViewBinding<T extends KnowledgeDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  public KnowledgeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
