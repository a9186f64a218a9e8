package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.health.diabetes.R;

/**
 * Binds the fragment's views. Clicks on the left arrow, right arrow and today label all go to
 * onViewClicked.
 */
public class AddPlanFragment_ViewBinding<T extends AddPlanFragment> implements Unbinder {
  protected T target;

  private View view2131230954;

  private View view2131230961;

  private View view2131230977;

  public AddPlanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = butterknife.a.b_2.a(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.mTextYearMonth = butterknife.a.b_2.a(source, R.id.tv_year_month, "field 'mTextYearMonth'", TextView.class);
    target.mCalendarView = butterknife.a.b_2.a(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = butterknife.a.b_2.a(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    // left_arrow is both a field and a click target, so it is looked up once and then cast to
    // RelativeLayout.
    view = butterknife.a.b_2.a(source, R.id.left_arrow, "field 'leftArrow' and method 'onViewClicked'");
    target.leftArrow = butterknife.a.b_2.b(view, R.id.left_arrow, "field 'leftArrow'", RelativeLayout.class);
    // The clickable view is held here as well as in the fragment field.
    view2131230961 = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.a.b_2.a(source, R.id.right_arrow, "field 'rightArrow' and method 'onViewClicked'");
    target.rightArrow = butterknife.a.b_2.b(view, R.id.right_arrow, "field 'rightArrow'", RelativeLayout.class);
    view2131230977 = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tipLayout = butterknife.a.b_2.a(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    // tv_current_day has no field in the fragment, only the click handler.
    view = butterknife.a.b_2.a(source, R.id.tv_current_day, "method 'onViewClicked'");
    view2131230954 = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
