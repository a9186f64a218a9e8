/*
 * Binds MeasureHisActivity's tab layout and pager fields and attaches a debouncing click listener
 * to both the back and chart views. Both listeners call the same onViewClicked and pass the
 * clicked view, so the activity tells them apart by id. The two views are held in fields so unbind
 * can detach their listeners. unbind also nulls the bound fields and throws IllegalStateException
 * if called twice.
 */
package com.health.diabetes.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class MeasureHisActivity_ViewBinding<T extends MeasureHisActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View chartView;

  public MeasureHisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.hisTab = Utils.findRequiredViewAsType(source, R.id.his_tab, "field 'hisTab'", TabLayout.class);
    target.hisVp = Utils.findRequiredViewAsType(source, R.id.his_vp, "field 'hisVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same local variable is reused here, since backView already keeps the first view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.chart, "method 'onViewClicked'");
    chartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hisTab = null;
    target.hisVp = null;

    backView.setOnClickListener(null);
    backView = null;
    chartView.setOnClickListener(null);
    chartView = null;

    this.target = null;
  }
}
