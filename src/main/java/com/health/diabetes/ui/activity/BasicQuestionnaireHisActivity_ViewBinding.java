/*
 * Binds BasicQuestionnaireHisActivity's eight display text views from a root view and sends clicks
 * on back to its onViewClicked. unbind clears those fields, removes the back listener and then
 * clears the target, so a second unbind throws IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class BasicQuestionnaireHisActivity_ViewBinding<T extends BasicQuestionnaireHisActivity>
    implements Unbinder {
  protected T target;

  /**
   * Back has no activity field, so the view is kept here for unbind to detach its listener.
   */
  private View viewBack;

  public BasicQuestionnaireHisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, and names the field in
    // the message.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvHospitalCount = Utils.findRequiredViewAsType(source, R.id.tv_hospital_count, "field 'tvHospitalCount'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // A debouncing listener filters out rapid repeat taps before the activity's handler is called.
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

    target.tvSex = null;
    target.tvBirth = null;
    target.tvNationality = null;
    target.tvMarriage = null;
    target.tvEducation = null;
    target.tvProfession = null;
    target.tvHospitalCount = null;
    target.tvExpenditure = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
