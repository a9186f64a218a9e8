/*
 * Connects a DiabetesKnowledgeHisActivity to the views of its layout. The constructor looks up
 * each check box, radio group and answer text view by id and stores it in the activity's fields.
 * It also wires the back view so that a click calls the activity's onViewClicked. unbind undoes
 * both steps, nulling the same fields and detaching the listener, and it may run only once per
 * instance, because a second call finds target already null and throws. The constructor needs the
 * layout already present in source, because every lookup is required and fails on an id it cannot
 * find.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * Generic in T so one binder serves the activity or any subclass of it, writing straight into its
 * non-private fields.
 */
public class DiabetesKnowledgeHisActivity_ViewBinding<T extends DiabetesKnowledgeHisActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back view, which has no field in
   * the activity.
   */
  private View backView;

  public DiabetesKnowledgeHisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view exists and that it has the given type. An id missing
    // from the layout, or one bound to another widget class, fails here with the quoted field name
    // instead of leaving a null or mistyped field to be found later.
    target.ques1Cb1 = Utils.findRequiredViewAsType(source, R.id.ques1_cb1, "field 'ques1Cb1'", CheckBox.class);
    target.ques1Cb2 = Utils.findRequiredViewAsType(source, R.id.ques1_cb2, "field 'ques1Cb2'", CheckBox.class);
    target.ques1Cb3 = Utils.findRequiredViewAsType(source, R.id.ques1_cb3, "field 'ques1Cb3'", CheckBox.class);
    target.ques2Cb1 = Utils.findRequiredViewAsType(source, R.id.ques2_cb1, "field 'ques2Cb1'", CheckBox.class);
    target.ques2Cb2 = Utils.findRequiredViewAsType(source, R.id.ques2_cb2, "field 'ques2Cb2'", CheckBox.class);
    target.ques2Cb3 = Utils.findRequiredViewAsType(source, R.id.ques2_cb3, "field 'ques2Cb3'", CheckBox.class);
    target.ques2Cb4 = Utils.findRequiredViewAsType(source, R.id.ques2_cb4, "field 'ques2Cb4'", CheckBox.class);
    target.ques3Cb1 = Utils.findRequiredViewAsType(source, R.id.ques3_cb1, "field 'ques3Cb1'", CheckBox.class);
    target.ques3Cb2 = Utils.findRequiredViewAsType(source, R.id.ques3_cb2, "field 'ques3Cb2'", CheckBox.class);
    target.ques3Cb3 = Utils.findRequiredViewAsType(source, R.id.ques3_cb3, "field 'ques3Cb3'", CheckBox.class);
    // Questions 4 and 9 are bound as a whole RadioGroup, while every other question binds one
    // CheckBox per option.
    target.ques4Rg = Utils.findRequiredViewAsType(source, R.id.ques4_rg, "field 'ques4Rg'", RadioGroup.class);
    target.ques5Cb1 = Utils.findRequiredViewAsType(source, R.id.ques5_cb1, "field 'ques5Cb1'", CheckBox.class);
    target.ques5Cb2 = Utils.findRequiredViewAsType(source, R.id.ques5_cb2, "field 'ques5Cb2'", CheckBox.class);
    target.ques5Cb3 = Utils.findRequiredViewAsType(source, R.id.ques5_cb3, "field 'ques5Cb3'", CheckBox.class);
    target.ques5Cb4 = Utils.findRequiredViewAsType(source, R.id.ques5_cb4, "field 'ques5Cb4'", CheckBox.class);
    target.ques6Cb1 = Utils.findRequiredViewAsType(source, R.id.ques6_cb1, "field 'ques6Cb1'", CheckBox.class);
    target.ques6Cb2 = Utils.findRequiredViewAsType(source, R.id.ques6_cb2, "field 'ques6Cb2'", CheckBox.class);
    target.ques6Cb3 = Utils.findRequiredViewAsType(source, R.id.ques6_cb3, "field 'ques6Cb3'", CheckBox.class);
    target.ques6Cb4 = Utils.findRequiredViewAsType(source, R.id.ques6_cb4, "field 'ques6Cb4'", CheckBox.class);
    target.ques6Cb5 = Utils.findRequiredViewAsType(source, R.id.ques6_cb5, "field 'ques6Cb5'", CheckBox.class);
    target.ques6Cb6 = Utils.findRequiredViewAsType(source, R.id.ques6_cb6, "field 'ques6Cb6'", CheckBox.class);
    target.ques7Cb1 = Utils.findRequiredViewAsType(source, R.id.ques7_cb1, "field 'ques7Cb1'", CheckBox.class);
    target.ques7Cb2 = Utils.findRequiredViewAsType(source, R.id.ques7_cb2, "field 'ques7Cb2'", CheckBox.class);
    target.ques7Cb3 = Utils.findRequiredViewAsType(source, R.id.ques7_cb3, "field 'ques7Cb3'", CheckBox.class);
    target.ques7Cb4 = Utils.findRequiredViewAsType(source, R.id.ques7_cb4, "field 'ques7Cb4'", CheckBox.class);
    target.ques7Cb5 = Utils.findRequiredViewAsType(source, R.id.ques7_cb5, "field 'ques7Cb5'", CheckBox.class);
    target.ques7Cb6 = Utils.findRequiredViewAsType(source, R.id.ques7_cb6, "field 'ques7Cb6'", CheckBox.class);
    target.ques7Cb7 = Utils.findRequiredViewAsType(source, R.id.ques7_cb7, "field 'ques7Cb7'", CheckBox.class);
    target.ques8Cb1 = Utils.findRequiredViewAsType(source, R.id.ques8_cb1, "field 'ques8Cb1'", CheckBox.class);
    target.ques8Cb2 = Utils.findRequiredViewAsType(source, R.id.ques8_cb2, "field 'ques8Cb2'", CheckBox.class);
    target.ques8Cb3 = Utils.findRequiredViewAsType(source, R.id.ques8_cb3, "field 'ques8Cb3'", CheckBox.class);
    target.ques8Cb4 = Utils.findRequiredViewAsType(source, R.id.ques8_cb4, "field 'ques8Cb4'", CheckBox.class);
    target.ques8Cb5 = Utils.findRequiredViewAsType(source, R.id.ques8_cb5, "field 'ques8Cb5'", CheckBox.class);
    target.ques9Rg = Utils.findRequiredViewAsType(source, R.id.ques9_rg, "field 'ques9Rg'", RadioGroup.class);
    target.tvFirstAnswer = Utils.findRequiredViewAsType(source, R.id.tvFirstAnswer, "field 'tvFirstAnswer'", TextView.class);
    target.tvSecondAnswer = Utils.findRequiredViewAsType(source, R.id.tvSecondAnswer, "field 'tvSecondAnswer'", TextView.class);
    target.tvThirdAnswer = Utils.findRequiredViewAsType(source, R.id.tvThirdAnswer, "field 'tvThirdAnswer'", TextView.class);
    target.tvFifthAnswer = Utils.findRequiredViewAsType(source, R.id.tvFifthAnswer, "field 'tvFifthAnswer'", TextView.class);
    // The back view is looked up only to attach a handler, so its description names the method; a
    // missing id reports the handler that needed it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding through doClick,
    // so one quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the null check and all the clearing below use one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views of a layout that is being
    // torn down.
    target.ques1Cb1 = null;
    target.ques1Cb2 = null;
    target.ques1Cb3 = null;
    target.ques2Cb1 = null;
    target.ques2Cb2 = null;
    target.ques2Cb3 = null;
    target.ques2Cb4 = null;
    target.ques3Cb1 = null;
    target.ques3Cb2 = null;
    target.ques3Cb3 = null;
    target.ques4Rg = null;
    target.ques5Cb1 = null;
    target.ques5Cb2 = null;
    target.ques5Cb3 = null;
    target.ques5Cb4 = null;
    target.ques6Cb1 = null;
    target.ques6Cb2 = null;
    target.ques6Cb3 = null;
    target.ques6Cb4 = null;
    target.ques6Cb5 = null;
    target.ques6Cb6 = null;
    target.ques7Cb1 = null;
    target.ques7Cb2 = null;
    target.ques7Cb3 = null;
    target.ques7Cb4 = null;
    target.ques7Cb5 = null;
    target.ques7Cb6 = null;
    target.ques7Cb7 = null;
    target.ques8Cb1 = null;
    target.ques8Cb2 = null;
    target.ques8Cb3 = null;
    target.ques8Cb4 = null;
    target.ques8Cb5 = null;
    target.ques9Rg = null;
    target.tvFirstAnswer = null;
    target.tvSecondAnswer = null;
    target.tvThirdAnswer = null;
    target.tvFifthAnswer = null;

    // The anonymous listener captured target, so removing it breaks the view's link back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, which marks the binder as spent; any further unbind throws.
    this.target = null;
  }
}
