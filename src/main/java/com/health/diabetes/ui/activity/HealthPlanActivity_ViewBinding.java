/*
 * Attaches HealthPlanActivity's annotated fields to views found under a given root, routes clicks
 * on four views to target.onViewClicked, and undoes both in unbind. The constructor looks each
 * view up by id, failing if it is missing or of the wrong type. It keeps the clickable views so
 * that unbind can remove their listeners. unbind may run only once; a second call throws because
 * target is cleared at the end.
 */
package com.health.diabetes.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HealthPlanActivity_ViewBinding<T extends HealthPlanActivity> implements Unbinder {
  /**
   * Cleared by unbind; its null value is what marks the bindings as released.
   */
  protected T target;

  private View unriskScreenToRiskView;

  private View loseEfficacyToRiskView;

  private View noPlanToGoHomeView;

  /**
   * The back view has no field in the activity, so this reference is the only one unbind has for
   * detaching its listener.
   */
  private View backView;

  public HealthPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type, so the layout must contain every one of these ids.
    target.healthPlanTab = Utils.findRequiredViewAsType(source, R.id.health_plan_tab, "field 'healthPlanTab'", TabLayout.class);
    target.healthPlanVp = Utils.findRequiredViewAsType(source, R.id.health_plan_vp, "field 'healthPlanVp'", ViewPager.class);
    target.llUnriskScreenLayout = Utils.findRequiredViewAsType(source, R.id.llUnriskScreenLayout, "field 'llUnriskScreenLayout'", LinearLayout.class);
    target.llLoseEfficacyLayout = Utils.findRequiredViewAsType(source, R.id.llLoseEfficacyLayout, "field 'llLoseEfficacyLayout'", LinearLayout.class);
    target.llNoPlanLayout = Utils.findRequiredViewAsType(source, R.id.llNoPlanLayout, "field 'llNoPlanLayout'", LinearLayout.class);
    target.llHealthPlanLayout = Utils.findRequiredViewAsType(source, R.id.llHealthPlanLayout, "field 'llHealthPlanLayout'", LinearLayout.class);
    // Fetched as a plain View first, so the same object receives both the field assignment and the
    // listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnUnriskScreenToRisk, "field 'btnUnriskScreenToRisk' and method 'onViewClicked'");
    target.btnUnriskScreenToRisk = Utils.castView(view, R.id.btnUnriskScreenToRisk, "field 'btnUnriskScreenToRisk'", Button.class);
    unriskScreenToRiskView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // finished handling the previous one, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoseEfficacyToRisk, "field 'btnLoseEfficacyToRisk' and method 'onViewClicked'");
    target.btnLoseEfficacyToRisk = Utils.castView(view, R.id.btnLoseEfficacyToRisk, "field 'btnLoseEfficacyToRisk'", Button.class);
    loseEfficacyToRiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoPlanToGoHome, "field 'btnNoPlanToGoHome' and method 'onViewClicked'");
    target.btnNoPlanToGoHome = Utils.castView(view, R.id.btnNoPlanToGoHome, "field 'btnNoPlanToGoHome'", Button.class);
    noPlanToGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound only for its click. Its handler takes the same path as the three buttons, and
    // handleViewClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    // Guards against a second unbind, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.healthPlanTab = null;
    target.healthPlanVp = null;
    target.llUnriskScreenLayout = null;
    target.llLoseEfficacyLayout = null;
    target.llNoPlanLayout = null;
    target.llHealthPlanLayout = null;
    target.btnUnriskScreenToRisk = null;
    target.btnLoseEfficacyToRisk = null;
    target.btnNoPlanToGoHome = null;

    // Removing the listeners from the stored views means no later click reaches the activity after
    // unbinding.
    unriskScreenToRiskView.setOnClickListener(null);
    unriskScreenToRiskView = null;
    loseEfficacyToRiskView.setOnClickListener(null);
    loseEfficacyToRiskView = null;
    noPlanToGoHomeView.setOnClickListener(null);
    noPlanToGoHomeView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
