/*
 * Connects DiabetesComplianceActivity's eight radio groups to its fields and routes clicks on the
 * back and save buttons to its onViewClicked. This is the binding that ButterKnife.bind(this) in
 * bindView sets up. The constructor fills the fields before initListener can use them. unbind
 * reverses every step: it nulls the fields, detaches both click listeners and drops the target.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class DiabetesComplianceActivity_ViewBinding<T extends DiabetesComplianceActivity> implements Unbinder {
  protected T target;

  /**
   * The back and save views are held only so unbind can remove their listeners.
   */
  private View backView;

  private View saveView;

  public DiabetesComplianceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the field named in the message.
    target.ques1Rg = Utils.findRequiredViewAsType(source, R.id.ques1_rg, "field 'ques1Rg'", RadioGroup.class);
    target.ques2Rg = Utils.findRequiredViewAsType(source, R.id.ques2_rg, "field 'ques2Rg'", RadioGroup.class);
    target.ques3Rg = Utils.findRequiredViewAsType(source, R.id.ques3_rg, "field 'ques3Rg'", RadioGroup.class);
    target.ques4Rg = Utils.findRequiredViewAsType(source, R.id.ques4_rg, "field 'ques4Rg'", RadioGroup.class);
    target.ques5Rg = Utils.findRequiredViewAsType(source, R.id.ques5_rg, "field 'ques5Rg'", RadioGroup.class);
    target.ques6Rg = Utils.findRequiredViewAsType(source, R.id.ques6_rg, "field 'ques6Rg'", RadioGroup.class);
    target.ques7Rg = Utils.findRequiredViewAsType(source, R.id.ques7_rg, "field 'ques7Rg'", RadioGroup.class);
    target.ques8Rg = Utils.findRequiredViewAsType(source, R.id.ques8_rg, "field 'ques8Rg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both buttons share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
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

    target.ques1Rg = null;
    target.ques2Rg = null;
    target.ques3Rg = null;
    target.ques4Rg = null;
    target.ques5Rg = null;
    target.ques6Rg = null;
    target.ques7Rg = null;
    target.ques8Rg = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Once target is cleared, a second call to unbind would fail on the null target.
    this.target = null;
  }
}
