/*
 * Connects BasicQuestionnaireActivity's widget fields to views found under a given root view, and
 * attaches click handlers that all forward to the activity's single onViewClicked(View) method.
 * The constructor does every lookup and listener setup at once. It keeps each clickable view in a
 * private field of this binder so that unbind can later reverse both steps. The binder holds its
 * link to the activity until unbind runs. Unbind may run only once: it clears the activity's
 * fields, detaches every listener it set and drops its own reference.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class BasicQuestionnaireActivity_ViewBinding<T extends BasicQuestionnaireActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here, apart from the activity's field, so unbind can still remove
   * its listener after the activity field has been set to null.
   */
  private View viewJobLaborer;

  private View viewJobPeasant;

  private View viewJobScience;

  private View viewJobAdministration;

  private View viewJobTeacher;

  private View viewJobBusiness;

  private View viewJobMedical;

  private View viewJobStudent;

  private View viewJobSoldier;

  private View viewJobHouseholdDuties;

  private View viewJobIndividual;

  private View viewJobOther;

  private View viewBirth;

  private View viewBack;
  /**
   * Back and save are kept only in these binder fields; the activity has no field for them, only
   * the shared click method.
   */
  private View viewSave;

  /**
   * Lookups run in a fixed order and stop at the first failure, so a layout that lacks any listed
   * id, or holds a view of another type, makes construction throw before later fields are set.
   */
  public BasicQuestionnaireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Radio buttons for sex, nation, marriage and education are bound by id and type only, and
    // this binder attaches no listener to them.
    target.rbSexMan = Utils.findRequiredViewAsType(source, R.id.rbSexMan, "field 'rbSexMan'", RadioButton.class);
    target.rbSexWomen = Utils.findRequiredViewAsType(source, R.id.rbSexWomen, "field 'rbSexWomen'", RadioButton.class);
    target.rbNationEthnicHan = Utils.findRequiredViewAsType(source, R.id.rbNationEthnicHan, "field 'rbNationEthnicHan'", RadioButton.class);
    target.rbNationOthers = Utils.findRequiredViewAsType(source, R.id.rbNationOthers, "field 'rbNationOthers'", RadioButton.class);
    target.rbMatrimonyMarried = Utils.findRequiredViewAsType(source, R.id.rbMatrimonyMarried, "field 'rbMatrimonyMarried'", RadioButton.class);
    target.rbMatrimonySpinsterhood = Utils.findRequiredViewAsType(source, R.id.rbMatrimonySpinsterhood, "field 'rbMatrimonySpinsterhood'", RadioButton.class);
    target.rbMatrimonyDivorced = Utils.findRequiredViewAsType(source, R.id.rbMatrimonyDivorced, "field 'rbMatrimonyDivorced'", RadioButton.class);
    target.rbMatrimonyWid = Utils.findRequiredViewAsType(source, R.id.rbMatrimonyWid, "field 'rbMatrimonyWid'", RadioButton.class);
    target.rbEducationNever = Utils.findRequiredViewAsType(source, R.id.rbEducationNever, "field 'rbEducationNever'", RadioButton.class);
    target.rbEducationPrimary = Utils.findRequiredViewAsType(source, R.id.rbEducationPrimary, "field 'rbEducationPrimary'", RadioButton.class);
    target.rbEducationJuniorMiddle = Utils.findRequiredViewAsType(source, R.id.rbEducationJuniorMiddle, "field 'rbEducationJuniorMiddle'", RadioButton.class);
    target.rbEducationSeniorHigh = Utils.findRequiredViewAsType(source, R.id.rbEducationSeniorHigh, "field 'rbEducationSeniorHigh'", RadioButton.class);
    target.rbEducationJuniorCollege = Utils.findRequiredViewAsType(source, R.id.rbEducationJuniorCollege, "field 'rbEducationJuniorCollege'", RadioButton.class);
    target.rbEducationUniversity = Utils.findRequiredViewAsType(source, R.id.rbEducationUniversity, "field 'rbEducationUniversity'", RadioButton.class);
    // Clickable views are first found untyped and then cast in a second step, because the same
    // View is needed both for the typed activity field and for the listener; the description
    // string names both uses, so a failure message says what was expected.
    view = Utils.findRequiredView(source, R.id.tvJobLaborer, "field 'tvJobLaborer' and method 'onViewClicked'");
    target.tvJobLaborer = Utils.castView(view, R.id.tvJobLaborer, "field 'tvJobLaborer'", TextView.class);
    viewJobLaborer = view;
    // A debouncing listener keeps a burst of quick taps from all being delivered; each click that
    // passes goes to the activity's one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      // Every job view, the birth view, back and save end in this same call, so the activity tells
      // them apart only by v.getId().
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobPeasant, "field 'tvJobPeasant' and method 'onViewClicked'");
    target.tvJobPeasant = Utils.castView(view, R.id.tvJobPeasant, "field 'tvJobPeasant'", TextView.class);
    viewJobPeasant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobScience, "field 'tvJobScience' and method 'onViewClicked'");
    target.tvJobScience = Utils.castView(view, R.id.tvJobScience, "field 'tvJobScience'", TextView.class);
    viewJobScience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobAdministration, "field 'tvJobAdministration' and method 'onViewClicked'");
    target.tvJobAdministration = Utils.castView(view, R.id.tvJobAdministration, "field 'tvJobAdministration'", TextView.class);
    viewJobAdministration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobTeacher, "field 'tvJobTeacher' and method 'onViewClicked'");
    target.tvJobTeacher = Utils.castView(view, R.id.tvJobTeacher, "field 'tvJobTeacher'", TextView.class);
    viewJobTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobBusiness, "field 'tvJobBusiness' and method 'onViewClicked'");
    target.tvJobBusiness = Utils.castView(view, R.id.tvJobBusiness, "field 'tvJobBusiness'", TextView.class);
    viewJobBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobMedical, "field 'tvJobMedical' and method 'onViewClicked'");
    target.tvJobMedical = Utils.castView(view, R.id.tvJobMedical, "field 'tvJobMedical'", TextView.class);
    viewJobMedical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobStudent, "field 'tvJobStudent' and method 'onViewClicked'");
    target.tvJobStudent = Utils.castView(view, R.id.tvJobStudent, "field 'tvJobStudent'", TextView.class);
    viewJobStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobSoldier, "field 'tvJobSoldier' and method 'onViewClicked'");
    target.tvJobSoldier = Utils.castView(view, R.id.tvJobSoldier, "field 'tvJobSoldier'", TextView.class);
    viewJobSoldier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobHouseholdDuties, "field 'tvJobHouseholdDuties' and method 'onViewClicked'");
    target.tvJobHouseholdDuties = Utils.castView(view, R.id.tvJobHouseholdDuties, "field 'tvJobHouseholdDuties'", TextView.class);
    viewJobHouseholdDuties = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobIndividual, "field 'tvJobIndividual' and method 'onViewClicked'");
    target.tvJobIndividual = Utils.castView(view, R.id.tvJobIndividual, "field 'tvJobIndividual'", TextView.class);
    viewJobIndividual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJobOther, "field 'tvJobOther' and method 'onViewClicked'");
    target.tvJobOther = Utils.castView(view, R.id.tvJobOther, "field 'tvJobOther'", TextView.class);
    viewJobOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    // The birth view uses the snake_case id tv_birth, while the job views use camelCase ids.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    viewBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
    // Hospital count and expenditure are bound as TextView and get no listener.
    target.etHospitalCount = Utils.findRequiredViewAsType(source, R.id.et_hospital_count, "field 'etHospitalCount'", TextView.class);
    target.etExpenditure = Utils.findRequiredViewAsType(source, R.id.et_expenditure, "field 'etExpenditure'", TextView.class);
    // The activity has no field for back, so only findRequiredView runs, and the view is kept here
    // for unbind.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClicked(v);
      }
    });
  }

  /**
   * Call at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from holding views after unbind; any later read of
    // them through the activity yields null.
    target.rbSexMan = null;
    target.rbSexWomen = null;
    target.rbNationEthnicHan = null;
    target.rbNationOthers = null;
    target.rbMatrimonyMarried = null;
    target.rbMatrimonySpinsterhood = null;
    target.rbMatrimonyDivorced = null;
    target.rbMatrimonyWid = null;
    target.rbEducationNever = null;
    target.rbEducationPrimary = null;
    target.rbEducationJuniorMiddle = null;
    target.rbEducationSeniorHigh = null;
    target.rbEducationJuniorCollege = null;
    target.rbEducationUniversity = null;
    target.tvJobLaborer = null;
    target.tvJobPeasant = null;
    target.tvJobScience = null;
    target.tvJobAdministration = null;
    target.tvJobTeacher = null;
    target.tvJobBusiness = null;
    target.tvJobMedical = null;
    target.tvJobStudent = null;
    target.tvJobSoldier = null;
    target.tvJobHouseholdDuties = null;
    target.tvJobIndividual = null;
    target.tvJobOther = null;
    target.tvBirth = null;
    target.etHospitalCount = null;
    target.etExpenditure = null;

    // Each listener captures the activity through target, so setting the view's listener to null
    // removes that reference; the view field is then dropped as well.
    viewJobLaborer.setOnClickListener(null);
    viewJobLaborer = null;
    viewJobPeasant.setOnClickListener(null);
    viewJobPeasant = null;
    viewJobScience.setOnClickListener(null);
    viewJobScience = null;
    viewJobAdministration.setOnClickListener(null);
    viewJobAdministration = null;
    viewJobTeacher.setOnClickListener(null);
    viewJobTeacher = null;
    viewJobBusiness.setOnClickListener(null);
    viewJobBusiness = null;
    viewJobMedical.setOnClickListener(null);
    viewJobMedical = null;
    viewJobStudent.setOnClickListener(null);
    viewJobStudent = null;
    viewJobSoldier.setOnClickListener(null);
    viewJobSoldier = null;
    viewJobHouseholdDuties.setOnClickListener(null);
    viewJobHouseholdDuties = null;
    viewJobIndividual.setOnClickListener(null);
    viewJobIndividual = null;
    viewJobOther.setOnClickListener(null);
    viewJobOther = null;
    viewBirth.setOnClickListener(null);
    viewBirth = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    // Cleared last, after all the work that needs target, which makes it the marker the null check
    // above tests.
    this.target = null;
  }
}
