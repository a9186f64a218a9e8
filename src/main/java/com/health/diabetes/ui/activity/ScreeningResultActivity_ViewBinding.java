/*
 * Connects ScreeningResultActivity to its inflated layout. The constructor looks up each view by
 * id under the source view and stores it in the matching field of the target. It also routes the
 * plan button, the home button and the back control to target.onViewClicked through debounced
 * listeners. It keeps its own references to those three clickable views so unbind can detach their
 * listeners later. unbind nulls every injected field and listener and then clears the target, so
 * it may run only once per binding.
 */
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

public class ScreeningResultActivity_ViewBinding<T extends ScreeningResultActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as cleared.
   */
  protected T target;

  /**
   * The stored clickable views let unbind remove listeners after the target's button fields are
   * nulled.
   */
  private View btnLookOverMyPlanView;

  private View btnBackToHomeView;

  private View backView;

  public ScreeningResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvLimosisResult = Utils.findRequiredViewAsType(source, R.id.tv_limosis_result, "field 'tvLimosisResult'", TextView.class);
    target.tvUnlimosisResult = Utils.findRequiredViewAsType(source, R.id.tv_unlimosis_result, "field 'tvUnlimosisResult'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvLimosis = Utils.findRequiredViewAsType(source, R.id.tv_limosis, "field 'tvLimosis'", TextView.class);
    target.tvUnLimosis = Utils.findRequiredViewAsType(source, R.id.tv_unLimosis, "field 'tvUnLimosis'", TextView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.tvTipType = Utils.findRequiredViewAsType(source, R.id.tvTipType, "field 'tvTipType'", TextView.class);
    target.ivLimosisArrowsType = Utils.findRequiredViewAsType(source, R.id.ivLimosisArrowsType, "field 'ivLimosisArrowsType'", ImageView.class);
    target.ivUnlimosisArrowsType = Utils.findRequiredViewAsType(source, R.id.ivUnlimosisArrowsType, "field 'ivUnlimosisArrowsType'", ImageView.class);
    target.tvControlTargetTip = Utils.findRequiredViewAsType(source, R.id.tvControlTargetTip, "field 'tvControlTargetTip'", TextView.class);
    // Looked up without a type cast because the field is declared as a plain View.
    target.viewControlTargetLine = Utils.findRequiredView(source, R.id.viewControlTargetLine, "field 'viewControlTargetLine'");
    target.llControlTargetLayout = Utils.findRequiredViewAsType(source, R.id.llControlTargetLayout, "field 'llControlTargetLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnLookOverMyPlan, "field 'btnLookOverMyPlan' and method 'onViewClicked'");
    target.btnLookOverMyPlan = Utils.castView(view, R.id.btnLookOverMyPlan, "field 'btnLookOverMyPlan'", Button.class);
    btnLookOverMyPlanView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap should not finish or start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackToHome, "field 'btnBackToHome' and method 'onViewClicked'");
    target.btnBackToHome = Utils.castView(view, R.id.btnBackToHome, "field 'btnBackToHome'", Button.class);
    btnBackToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back control has no field in the target; only this binding keeps a reference to it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResult = null;
    target.tvBmi = null;
    target.tvLimosisResult = null;
    target.tvUnlimosisResult = null;
    target.tvWeight = null;
    target.tvLimosis = null;
    target.tvUnLimosis = null;
    target.tvSuggestion = null;
    target.tvTipType = null;
    target.ivLimosisArrowsType = null;
    target.ivUnlimosisArrowsType = null;
    target.tvControlTargetTip = null;
    target.viewControlTargetLine = null;
    target.llControlTargetLayout = null;
    target.btnLookOverMyPlan = null;
    target.btnBackToHome = null;

    // Listeners are cleared through the stored views because the target's button fields were
    // nulled above, and the back control never had a field.
    btnLookOverMyPlanView.setOnClickListener(null);
    btnLookOverMyPlanView = null;
    btnBackToHomeView.setOnClickListener(null);
    btnBackToHomeView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
