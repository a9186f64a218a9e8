/*
 * Connects AddPlanFragment's annotated fields to views found in source by id. It routes clicks on
 * left_arrow, right_arrow and tv_current_day to target.onViewClicked through
 * DebouncingOnClickListener. Each required lookup fails with an exception carrying the given
 * description if the view is missing or of the wrong type. unbind reverses the work: it nulls the
 * fields, removes the three click listeners and drops the target.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.health.diabetes.R;

public class AddPlanFragment_ViewBinding<T extends AddPlanFragment> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the clicked views so that unbind can detach their listeners.
   */
  private View view2131230954;

  private View view2131230961;

  private View view2131230977;

  public AddPlanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mTextYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTextYearMonth'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    // One lookup serves both the field cast and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onViewClicked'");
    target.leftArrow = Utils.castView(view, R.id.left_arrow, "field 'leftArrow'", RelativeLayout.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onViewClicked'");
    target.rightArrow = Utils.castView(view, R.id.right_arrow, "field 'rightArrow'", RelativeLayout.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    // tv_current_day has no field, only the click method, so it is only kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_current_day, "method 'onViewClicked'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mTextYearMonth = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.tipLayout = null;

    // Removing the listeners drops their references to target, and the fields are nulled
    // afterwards.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;

    this.target = null;
  }
}
