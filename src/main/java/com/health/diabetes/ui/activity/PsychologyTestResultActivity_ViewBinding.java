/*
 * Connects PsychologyTestResultActivity's five view fields and its click handler to the layout,
 * and releases them in unbind. The constructor looks up each required view, then sends clicks on
 * the back icon and the result button to target.onClick through debouncing listeners. It keeps
 * those two views so unbind can detach their listeners.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;
import com.health.diabetes.view.widget.CirclePercentBar;

public class PsychologyTestResultActivity_ViewBinding<T extends PsychologyTestResultActivity> implements Unbinder {
  /**
   * Activity being bound; unbind nulls it to mark the bindings as cleared.
   */
  protected T target;

  private View backView;

  private View resultButtonView;

  public PsychologyTestResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topViewLayout = Utils.findRequiredViewAsType(source, R.id.psychology_topview_layout, "field 'topViewLayout'", LinearLayout.class);
    // findRequiredViewAsType also checks that the found view is a CirclePercentBar and fails with
    // the quoted field description otherwise.
    target.circleBar1 = Utils.findRequiredViewAsType(source, R.id.psychology_result_bar, "field 'circleBar1'", CirclePercentBar.class);
    target.psychologyResult = Utils.findRequiredViewAsType(source, R.id.tv_psychology_result_title, "field 'psychologyResult'", TextView.class);
    target.psychologyRecomendResult = Utils.findRequiredViewAsType(source, R.id.tv_psychology_result, "field 'psychologyRecomendResult'", TextView.class);
    target.psychologyListView = Utils.findRequiredViewAsType(source, R.id.psychology_listview, "field 'psychologyListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The result button has no field in the activity; its view is stored only so the listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.psychology_result_btn, "method 'onClick'");
    resultButtonView = view;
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
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topViewLayout = null;
    target.circleBar1 = null;
    target.psychologyResult = null;
    target.psychologyRecomendResult = null;
    target.psychologyListView = null;

    backView.setOnClickListener(null);
    backView = null;
    resultButtonView.setOnClickListener(null);
    resultButtonView = null;

    this.target = null;
  }
}
