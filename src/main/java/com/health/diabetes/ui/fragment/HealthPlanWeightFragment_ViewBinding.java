/*
 * Binds the weight fragment's seven view fields and its alarm button to the inflated layout, and
 * undoes that in unbind. The constructor fills each field through a required lookup, and
 * set_alarm_btn calls onViewClicked through a debouncing listener. unbind clears the fields and
 * detaches that listener, and it may be called only once.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.health.diabetes.R;

public class HealthPlanWeightFragment_ViewBinding<T extends HealthPlanWeightFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewSetAlarmBtn;

  public HealthPlanWeightFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.tvTargetWeight = Utils.findRequiredViewAsType(source, R.id.tv_target_weight, "field 'tvTargetWeight'", TextView.class);
    target.tvWeightSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_weight_suggestion, "field 'tvWeightSuggestion'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlTargetWeightLayout = Utils.findRequiredViewAsType(source, R.id.rlTargetWeightLayout, "field 'rlTargetWeightLayout'", RelativeLayout.class);
    target.rlTargetLoseWeightLayout = Utils.findRequiredViewAsType(source, R.id.rlTargetLoseWeightLayout, "field 'rlTargetLoseWeightLayout'", RelativeLayout.class);
    target.loseWeight = Utils.findRequiredViewAsType(source, R.id.tv_target_lose_weight, "field 'loseWeight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.set_alarm_btn, "method 'onViewClicked'");
    viewSetAlarmBtn = view;
    // The debouncing listener drops a quick repeat tap, so AlarmActivity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.swipeTarget = null;
    target.tvTargetWeight = null;
    target.tvWeightSuggestion = null;
    target.swipeToLoadLayout = null;
    target.rlTargetWeightLayout = null;
    target.rlTargetLoseWeightLayout = null;
    target.loseWeight = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // fragment.
    viewSetAlarmBtn.setOnClickListener(null);
    viewSetAlarmBtn = null;

    this.target = null;
  }
}
