/*
 * Binds the record-history screen's read-only text views into DiabetesFlupHisActivity and sends
 * clicks on the symptom row and on back to its onViewClicked. The constructor finds each required
 * view under source and assigns it to the matching activity field. unbind must run once after
 * construction: it nulls those fields and then removes the two listeners.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * Holds the target plus the two clickable views, which are the only views the binding must revisit
 * on unbind.
 */
public class DiabetesFlupHisActivity_ViewBinding<T extends DiabetesFlupHisActivity> implements Unbinder {
  /**
   * Stays non-null until unbind, which then uses its null state to reject a repeat call.
   */
  protected T target;

  private View viewSymptom;

  private View viewBack;

  public DiabetesFlupHisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws with the quoted description if the id is missing or the view is not a
    // TextView.
    target.tvFlupTime = Utils.findRequiredViewAsType(source, R.id.tv_flup_time, "field 'tvFlupTime'", TextView.class);
    View view;
    // The symptom row is both a field and a click source, so it is found once, cast into the
    // field, stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_symptom, "field 'tvSymptom' and method 'onViewClicked'");
    target.tvSymptom = Utils.castView(view, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    viewSymptom = view;
    // The debouncing wrapper drops rapid repeat clicks; onViewClicked then branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBldSugar = Utils.findRequiredViewAsType(source, R.id.tv_bld_sugar, "field 'tvBldSugar'", TextView.class);
    target.tvSsy = Utils.findRequiredViewAsType(source, R.id.tv_ssy, "field 'tvSsy'", TextView.class);
    target.tvSzy = Utils.findRequiredViewAsType(source, R.id.tv_szy, "field 'tvSzy'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvSmoking = Utils.findRequiredViewAsType(source, R.id.tv_smoking, "field 'tvSmoking'", TextView.class);
    target.tvDrinking = Utils.findRequiredViewAsType(source, R.id.tv_drinking, "field 'tvDrinking'", TextView.class);
    target.tvSportCount = Utils.findRequiredViewAsType(source, R.id.tv_sport_count, "field 'tvSportCount'", TextView.class);
    target.tvSportDuration = Utils.findRequiredViewAsType(source, R.id.tv_sport_duration, "field 'tvSportDuration'", TextView.class);
    target.tvFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_food_count, "field 'tvFoodCount'", TextView.class);
    target.tvPsychologicalAdjustment = Utils.findRequiredViewAsType(source, R.id.tv_psychological_adjustment, "field 'tvPsychologicalAdjustment'", TextView.class);
    target.tvCompliance = Utils.findRequiredViewAsType(source, R.id.tv_compliance, "field 'tvCompliance'", TextView.class);
    target.tvLowBldSugarReaction = Utils.findRequiredViewAsType(source, R.id.tv_low_bld_sugar_reaction, "field 'tvLowBldSugarReaction'", TextView.class);
    target.tvRevisit = Utils.findRequiredViewAsType(source, R.id.tv_revisit, "field 'tvRevisit'", TextView.class);
    target.tvNextFlupTime = Utils.findRequiredViewAsType(source, R.id.tv_next_flup_time, "field 'tvNextFlupTime'", TextView.class);
    // Back has no field in the activity, only this click binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFlupTime = null;
    target.tvSymptom = null;
    target.tvBldSugar = null;
    target.tvSsy = null;
    target.tvSzy = null;
    target.tvWeight = null;
    target.tvBmi = null;
    target.tvSmoking = null;
    target.tvDrinking = null;
    target.tvSportCount = null;
    target.tvSportDuration = null;
    target.tvFoodCount = null;
    target.tvPsychologicalAdjustment = null;
    target.tvCompliance = null;
    target.tvLowBldSugarReaction = null;
    target.tvRevisit = null;
    target.tvNextFlupTime = null;

    // Each listener captures target, so removing it stops clicks on a detached view from reaching
    // the activity.
    viewSymptom.setOnClickListener(null);
    viewSymptom = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last so that the guard above throws on a second unbind.
    this.target = null;
  }
}
