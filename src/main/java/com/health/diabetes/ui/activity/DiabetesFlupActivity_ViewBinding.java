/*
 * Binds a follow-up entry screen's views to fields of DiabetesFlupActivity and routes clicks to
 * its onViewClicked method. The constructor runs once per bind. It looks up every view under
 * source, casts it and writes it into the activity. Ten clickable views (eight symptom rows, back
 * and save) get a debouncing listener that calls the single onViewClicked, which has to tell them
 * apart by view id. Those ten views are also kept privately so that unbind, which must come after
 * construction and only once, can detach their listeners after nulling the activity's fields.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * One instance serves one bind of one activity; it keeps the target and each clicked view until
 * unbind reverses what the constructor set up.
 */
public class DiabetesFlupActivity_ViewBinding<T extends DiabetesFlupActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the activity's own field for the same
   * view is cleared separately.
   */
  private View viewSymptomPolydipsia;

  private View viewSymptomPolyphagia;

  private View viewSymptomPolyuria;

  private View viewSymptomBlurredVision;

  private View viewSymptomInfection;

  private View viewSymptomNumbness;

  private View viewSymptomEdemaOfLowerLimbs;

  private View viewSymptomWeightLoss;

  /**
   * Back and save have no activity field, so these two references are the only ones the binding
   * holds to them.
   */
  private View viewBack;

  private View viewSave;

  /**
   * Each required lookup throws with the quoted description if the id is absent under source or
   * the view is not of the expected type, so a layout lacking any of these ids stops binding
   * partway through.
   */
  public DiabetesFlupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the activity field, stored for
    // unbind, then given a listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.tvSymptomPolydipsia, "field 'tvSymptomPolydipsia' and method 'onViewClicked'");
    target.tvSymptomPolydipsia = Utils.castView(view, R.id.tvSymptomPolydipsia, "field 'tvSymptomPolydipsia'", TextView.class);
    viewSymptomPolydipsia = view;
    // Every symptom row funnels into the same onViewClicked; the debouncing wrapper from the
    // library drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymptomPolyphagia, "field 'tvSymptomPolyphagia' and method 'onViewClicked'");
    target.tvSymptomPolyphagia = Utils.castView(view, R.id.tvSymptomPolyphagia, "field 'tvSymptomPolyphagia'", TextView.class);
    viewSymptomPolyphagia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymptomPolyuria, "field 'tvSymptomPolyuria' and method 'onViewClicked'");
    target.tvSymptomPolyuria = Utils.castView(view, R.id.tvSymptomPolyuria, "field 'tvSymptomPolyuria'", TextView.class);
    viewSymptomPolyuria = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymptomBlurredVision, "field 'tvSymptomBlurredVision' and method 'onViewClicked'");
    target.tvSymptomBlurredVision = Utils.castView(view, R.id.tvSymptomBlurredVision, "field 'tvSymptomBlurredVision'", TextView.class);
    viewSymptomBlurredVision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymptomInfection, "field 'tvSymptomInfection' and method 'onViewClicked'");
    target.tvSymptomInfection = Utils.castView(view, R.id.tvSymptomInfection, "field 'tvSymptomInfection'", TextView.class);
    viewSymptomInfection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymptomNumbness, "field 'tvSymptomNumbness' and method 'onViewClicked'");
    target.tvSymptomNumbness = Utils.castView(view, R.id.tvSymptomNumbness, "field 'tvSymptomNumbness'", TextView.class);
    viewSymptomNumbness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymptomEdemaOfLowerLimbs, "field 'tvSymptomEdemaOfLowerLimbs' and method 'onViewClicked'");
    target.tvSymptomEdemaOfLowerLimbs = Utils.castView(view, R.id.tvSymptomEdemaOfLowerLimbs, "field 'tvSymptomEdemaOfLowerLimbs'", TextView.class);
    viewSymptomEdemaOfLowerLimbs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSymptomWeightLoss, "field 'tvSymptomWeightLoss' and method 'onViewClicked'");
    target.tvSymptomWeightLoss = Utils.castView(view, R.id.tvSymptomWeightLoss, "field 'tvSymptomWeightLoss'", TextView.class);
    viewSymptomWeightLoss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Radio buttons and inputs are bound as fields only, with no listener, so the activity must
    // read their checked state and text itself.
    target.rbPsychologicalRecoveryFine = Utils.findRequiredViewAsType(source, R.id.rbPsychologicalRecoveryFine, "field 'rbPsychologicalRecoveryFine'", RadioButton.class);
    target.rbPsychologicalRecoveryNormal = Utils.findRequiredViewAsType(source, R.id.rbPsychologicalRecoveryNormal, "field 'rbPsychologicalRecoveryNormal'", RadioButton.class);
    target.rbPsychologicalRecoveryBad = Utils.findRequiredViewAsType(source, R.id.rbPsychologicalRecoveryBad, "field 'rbPsychologicalRecoveryBad'", RadioButton.class);
    target.rbMedicationComplianceDisciplinary = Utils.findRequiredViewAsType(source, R.id.rbMedicationComplianceDisciplinary, "field 'rbMedicationComplianceDisciplinary'", RadioButton.class);
    target.rbMedicationComplianceIntermission = Utils.findRequiredViewAsType(source, R.id.rbMedicationComplianceIntermission, "field 'rbMedicationComplianceIntermission'", RadioButton.class);
    target.rbMedicationComplianceNever = Utils.findRequiredViewAsType(source, R.id.rbMedicationComplianceNever, "field 'rbMedicationComplianceNever'", RadioButton.class);
    target.rbHypoglycemiaNever = Utils.findRequiredViewAsType(source, R.id.rbHypoglycemiaNever, "field 'rbHypoglycemiaNever'", RadioButton.class);
    target.rbHypoglycemiaOccasionally = Utils.findRequiredViewAsType(source, R.id.rbHypoglycemiaOccasionally, "field 'rbHypoglycemiaOccasionally'", RadioButton.class);
    target.rbHypoglycemiaFrequently = Utils.findRequiredViewAsType(source, R.id.rbHypoglycemiaFrequently, "field 'rbHypoglycemiaFrequently'", RadioButton.class);
    target.rbSubsequentVisitNever = Utils.findRequiredViewAsType(source, R.id.rbSubsequentVisitNever, "field 'rbSubsequentVisitNever'", RadioButton.class);
    target.rbSubsequentVisitEver = Utils.findRequiredViewAsType(source, R.id.rbSubsequentVisitEver, "field 'rbSubsequentVisitEver'", RadioButton.class);
    // Time and BMI are plain TextViews here, not inputs, so the user cannot type into them
    // directly.
    target.tvFlupTime = Utils.findRequiredViewAsType(source, R.id.tv_flup_time, "field 'tvFlupTime'", TextView.class);
    target.etSsy = Utils.findRequiredViewAsType(source, R.id.et_ssy, "field 'etSsy'", EditText.class);
    target.etSzy = Utils.findRequiredViewAsType(source, R.id.et_szy, "field 'etSzy'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.etSmoking = Utils.findRequiredViewAsType(source, R.id.et_smoking, "field 'etSmoking'", EditText.class);
    target.etDrinking = Utils.findRequiredViewAsType(source, R.id.et_drinking, "field 'etDrinking'", EditText.class);
    target.etSportCount = Utils.findRequiredViewAsType(source, R.id.et_sport_count, "field 'etSportCount'", EditText.class);
    target.etSportDuration = Utils.findRequiredViewAsType(source, R.id.et_sport_duration, "field 'etSportDuration'", EditText.class);
    target.etFoodCount = Utils.findRequiredViewAsType(source, R.id.et_food_count, "field 'etFoodCount'", EditText.class);
    target.etBldSugar = Utils.findRequiredViewAsType(source, R.id.et_bld_sugar, "field 'etBldSugar'", EditText.class);
    target.tvNextFlupTime = Utils.findRequiredViewAsType(source, R.id.tv_next_flup_time, "field 'tvNextFlupTime'", TextView.class);
    // Back and save get a listener but no field, which is why the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
    // Save shares the same handler as back and the symptom rows; onViewClicked must branch on the
    // save id to act on it.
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
    // A second call finds target already null and throws here rather than dereferencing click
    // views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released while the activity object lives on;
    // any later use of them inside the activity sees null.
    target.tvSymptomPolydipsia = null;
    target.tvSymptomPolyphagia = null;
    target.tvSymptomPolyuria = null;
    target.tvSymptomBlurredVision = null;
    target.tvSymptomInfection = null;
    target.tvSymptomNumbness = null;
    target.tvSymptomEdemaOfLowerLimbs = null;
    target.tvSymptomWeightLoss = null;
    target.rbPsychologicalRecoveryFine = null;
    target.rbPsychologicalRecoveryNormal = null;
    target.rbPsychologicalRecoveryBad = null;
    target.rbMedicationComplianceDisciplinary = null;
    target.rbMedicationComplianceIntermission = null;
    target.rbMedicationComplianceNever = null;
    target.rbHypoglycemiaNever = null;
    target.rbHypoglycemiaOccasionally = null;
    target.rbHypoglycemiaFrequently = null;
    target.rbSubsequentVisitNever = null;
    target.rbSubsequentVisitEver = null;
    target.tvFlupTime = null;
    target.etSsy = null;
    target.etSzy = null;
    target.etWeight = null;
    target.tvBmi = null;
    target.etSmoking = null;
    target.etDrinking = null;
    target.etSportCount = null;
    target.etSportDuration = null;
    target.etFoodCount = null;
    target.etBldSugar = null;
    target.tvNextFlupTime = null;

    // Each anonymous listener captures target, so detaching it stops a late click from calling
    // into an unbound activity.
    viewSymptomPolydipsia.setOnClickListener(null);
    viewSymptomPolydipsia = null;
    viewSymptomPolyphagia.setOnClickListener(null);
    viewSymptomPolyphagia = null;
    viewSymptomPolyuria.setOnClickListener(null);
    viewSymptomPolyuria = null;
    viewSymptomBlurredVision.setOnClickListener(null);
    viewSymptomBlurredVision = null;
    viewSymptomInfection.setOnClickListener(null);
    viewSymptomInfection = null;
    viewSymptomNumbness.setOnClickListener(null);
    viewSymptomNumbness = null;
    viewSymptomEdemaOfLowerLimbs.setOnClickListener(null);
    viewSymptomEdemaOfLowerLimbs = null;
    viewSymptomWeightLoss.setOnClickListener(null);
    viewSymptomWeightLoss = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    // Cleared last so the guard above fires on any repeat call.
    this.target = null;
  }
}
