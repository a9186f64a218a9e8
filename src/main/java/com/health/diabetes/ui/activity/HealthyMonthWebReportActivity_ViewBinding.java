/*
 * Connects HealthyMonthWebReportActivity to its layout. The constructor looks up the web view,
 * title and back button by id, stores the first two in the activity's fields and makes a back
 * click call onViewClicked. unbind undoes all of this and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HealthyMonthWebReportActivity_ViewBinding<T extends HealthyMonthWebReportActivity> implements Unbinder {
  protected T target;

  private View backView;

  public HealthyMonthWebReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_month_report, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view is kept only so that unbind can detach its listener.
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

    target.webView = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
