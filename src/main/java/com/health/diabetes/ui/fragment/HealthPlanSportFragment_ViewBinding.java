/*
 * Binds the sport fragment's nine view fields and three click handlers to its inflated layout, and
 * undoes that in unbind. The constructor looks up each view by id and writes it into the
 * fragment's package-visible fields. It wires set_alarm_btn to onViewClicked, and btnRecordSport
 * and tvGotoSports to onClick. unbind clears the same fields and listeners and may be called once.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.health.diabetes.R;

/**
 * Holds the bound fragment and the three clickable views, so unbind can detach their listeners.
 */
public class HealthPlanSportFragment_ViewBinding<T extends HealthPlanSportFragment> implements Unbinder {
  protected T target;

  private View viewSetAlarmBtn;

  private View viewBtnRecordSport;

  private View viewTvGotoSports;

  public HealthPlanSportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has a
    // different type, naming the field in the message, so the layout must contain every one of
    // these ids.
    target.tvSportFrequency = Utils.findRequiredViewAsType(source, R.id.tv_sport_frequency, "field 'tvSportFrequency'", TextView.class);
    target.tvSportDuration = Utils.findRequiredViewAsType(source, R.id.tv_sport_duration, "field 'tvSportDuration'", TextView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_sport_rate, "field 'tvHeartRate'", TextView.class);
    target.tvSportRecommend = Utils.findRequiredViewAsType(source, R.id.tv_sport_recommend, "field 'tvSportRecommend'", TextView.class);
    target.tvFoodSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_food_suggestion, "field 'tvFoodSuggestion'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.llForbidSportLayout = Utils.findRequiredViewAsType(source, R.id.llForbidSportLayout, "field 'llForbidSportLayout'", LinearLayout.class);
    target.llNormalLayout = Utils.findRequiredViewAsType(source, R.id.llNormalLayout, "field 'llNormalLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.set_alarm_btn, "method 'onViewClicked'");
    viewSetAlarmBtn = view;
    // DebouncingOnClickListener drops a quick repeat tap, so a double tap does not start
    // AlarmActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecordSport, "method 'onClick'");
    viewBtnRecordSport = view;
    // Both sport buttons pass the clicked view on, so onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGotoSports, "method 'onClick'");
    viewTvGotoSports = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.tvSportFrequency = null;
    target.tvSportDuration = null;
    target.tvHeartRate = null;
    target.tvSportRecommend = null;
    target.tvFoodSuggestion = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.llForbidSportLayout = null;
    target.llNormalLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment.
    viewSetAlarmBtn.setOnClickListener(null);
    viewSetAlarmBtn = null;
    viewBtnRecordSport.setOnClickListener(null);
    viewBtnRecordSport = null;
    viewTvGotoSports.setOnClickListener(null);
    viewTvGotoSports = null;

    this.target = null;
  }
}
