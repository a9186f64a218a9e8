/*
 * Connects HealthAnalysisActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view in source by id and stores it in the matching field of target. It
 * attaches click listeners to four views, and all of them forward to onViewClicked. unbind
 * reverses this and may be called only once per binding.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.health.diabetes.R;
import com.health.diabetes.view.widget.CirclePercentBar;

public class HealthAnalysisActivity_ViewBinding<T extends HealthAnalysisActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Views that received listeners are kept here so unbind can detach those listeners after the
   * activity's own fields are cleared.
   */
  private View viewTvWeek;

  private View viewTvMonth;

  private View viewBack;

  private View viewShare;

  /**
   * Every lookup is required: Utils.findRequiredView throws IllegalStateException naming the field
   * or method from the description string when an id is missing from source. A layout change that
   * drops one of these ids therefore fails here, during binding.
   */
  public HealthAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.beforeTime = Utils.findRequiredViewAsType(source, R.id.before_time, "field 'beforeTime'", TextView.class);
    target.afterTime = Utils.findRequiredViewAsType(source, R.id.after_time, "field 'afterTime'", TextView.class);
    target.tvBldSugarCount = Utils.findRequiredViewAsType(source, R.id.tv_bld_sugar_count, "field 'tvBldSugarCount'", TextView.class);
    target.tvReachingRate = Utils.findRequiredViewAsType(source, R.id.tv_reaching_rate, "field 'tvReachingRate'", TextView.class);
    target.tvOverRate = Utils.findRequiredViewAsType(source, R.id.tv_over_rate, "field 'tvOverRate'", TextView.class);
    target.circleBar1 = Utils.findRequiredViewAsType(source, R.id.circle_bar1, "field 'circleBar1'", CirclePercentBar.class);
    target.circleBar2 = Utils.findRequiredViewAsType(source, R.id.circle_bar2, "field 'circleBar2'", CirclePercentBar.class);
    target.circleBar3 = Utils.findRequiredViewAsType(source, R.id.circle_bar3, "field 'circleBar3'", CirclePercentBar.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.tvLimosisLowBldSugar = Utils.findRequiredViewAsType(source, R.id.tv_limosis_low_bld_sugar, "field 'tvLimosisLowBldSugar'", TextView.class);
    target.tvUnlimosisLowBldSugar = Utils.findRequiredViewAsType(source, R.id.tv_unlimosis_low_bld_sugar, "field 'tvUnlimosisLowBldSugar'", TextView.class);
    target.tvLimosisAverageBldSugar = Utils.findRequiredViewAsType(source, R.id.tv_limosis_average_bld_sugar, "field 'tvLimosisAverageBldSugar'", TextView.class);
    target.tvUnlimosisAverageBldSugar = Utils.findRequiredViewAsType(source, R.id.tv_unlimosis_average_bld_sugar, "field 'tvUnlimosisAverageBldSugar'", TextView.class);
    target.tvLimosisHighBldSugar = Utils.findRequiredViewAsType(source, R.id.tv_limosis_high_bld_sugar, "field 'tvLimosisHighBldSugar'", TextView.class);
    target.tvUnlimosisHighBldSugar = Utils.findRequiredViewAsType(source, R.id.tv_unlimosis_high_bld_sugar, "field 'tvUnlimosisHighBldSugar'", TextView.class);
    // tv_week is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept in viewTvWeek for the listener.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    viewTvWeek = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread resets it,
    // so a quick double tap on a tab runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back and share have no field in the activity, only the click binding, so just the View
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException. After unbind every bound
   * field of the activity is null, so code that runs later must not touch them.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beforeTime = null;
    target.afterTime = null;
    target.tvBldSugarCount = null;
    target.tvReachingRate = null;
    target.tvOverRate = null;
    target.circleBar1 = null;
    target.circleBar2 = null;
    target.circleBar3 = null;
    target.lineChart = null;
    target.mainLayout = null;
    target.tvLimosisLowBldSugar = null;
    target.tvUnlimosisLowBldSugar = null;
    target.tvLimosisAverageBldSugar = null;
    target.tvUnlimosisAverageBldSugar = null;
    target.tvLimosisHighBldSugar = null;
    target.tvUnlimosisHighBldSugar = null;
    target.tvWeek = null;
    target.tvMonth = null;

    // Clearing the listeners removes the views' references to target held through the anonymous
    // listeners.
    viewTvWeek.setOnClickListener(null);
    viewTvWeek = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
