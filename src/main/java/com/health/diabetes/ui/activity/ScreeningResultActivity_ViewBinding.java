package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * Wires the activity's fields and click handlers to views inside source. An instance is built when
 * ButterKnife.bind runs in bindView.
 */
public class ScreeningResultActivity_ViewBinding<T extends ScreeningResultActivity> implements Unbinder {
  protected T target;

  private View btnLookOverMyPlanView;

  private View btnBackToHomeView;

  private View backView;

  public ScreeningResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each id here must match the field's @BindView id and a view in activity_screening_result.
    target.tvResult = Utils.a(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvBmi = Utils.a(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvLimosisResult = Utils.a(source, R.id.tv_limosis_result, "field 'tvLimosisResult'", TextView.class);
    target.tvUnlimosisResult = Utils.a(source, R.id.tv_unlimosis_result, "field 'tvUnlimosisResult'", TextView.class);
    target.tvWeight = Utils.a(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvLimosis = Utils.a(source, R.id.tv_limosis, "field 'tvLimosis'", TextView.class);
    target.tvUnLimosis = Utils.a(source, R.id.tv_unLimosis, "field 'tvUnLimosis'", TextView.class);
    target.tvSuggestion = Utils.a(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.tvTipType = Utils.a(source, R.id.tvTipType, "field 'tvTipType'", TextView.class);
    target.ivLimosisArrowsType = Utils.a(source, R.id.ivLimosisArrowsType, "field 'ivLimosisArrowsType'", ImageView.class);
    target.ivUnlimosisArrowsType = Utils.a(source, R.id.ivUnlimosisArrowsType, "field 'ivUnlimosisArrowsType'", ImageView.class);
    target.tvControlTargetTip = Utils.a(source, R.id.tvControlTargetTip, "field 'tvControlTargetTip'", TextView.class);
    target.viewControlTargetLine = Utils.a(source, R.id.viewControlTargetLine, "field 'viewControlTargetLine'");
    target.llControlTargetLayout = Utils.a(source, R.id.llControlTargetLayout, "field 'llControlTargetLayout'", LinearLayout.class);
    // All three click targets route into onViewClicked, which switches on view id, so these ids
    // must match its cases. ButterKnife's debouncing listener drops a click that follows another
    // too quickly.
    View view;
    view = Utils.a(source, R.id.btnLookOverMyPlan, "field 'btnLookOverMyPlan' and method 'onViewClicked'");
    target.btnLookOverMyPlan = Utils.b(view, R.id.btnLookOverMyPlan, "field 'btnLookOverMyPlan'", Button.class);
    btnLookOverMyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.a(source, R.id.btnBackToHome, "field 'btnBackToHome' and method 'onViewClicked'");
    target.btnBackToHome = Utils.b(view, R.id.btnBackToHome, "field 'btnBackToHome'", Button.class);
    btnBackToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is bound for its click only; the activity keeps no field for it.
    view = Utils.a(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
