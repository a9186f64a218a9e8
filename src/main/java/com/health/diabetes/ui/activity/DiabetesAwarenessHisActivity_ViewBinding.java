/*
 * Connects the views in DiabetesAwarenessHisActivity's layout to that activity's fields, wires its
 * back button, and undoes both on unbind. The constructor looks up ten radio groups and ten answer
 * text views by id and stores each one directly into the target's field, so the layout must
 * already be present under source. Clicks on the back button are routed to the target's
 * onViewClicked. unbind clears the same fields and removes the click listener, so the finished
 * activity's views are no longer held through this object.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class DiabetesAwarenessHisActivity_ViewBinding<T extends DiabetesAwarenessHisActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, so unbind may be called only
   * once.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View backView;

  public DiabetesAwarenessHisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a RadioGroup. The quoted text
    // names the field in that error.
    target.ques1Rg = Utils.findRequiredViewAsType(source, R.id.ques1_rg, "field 'ques1Rg'", RadioGroup.class);
    target.ques2Rg = Utils.findRequiredViewAsType(source, R.id.ques2_rg, "field 'ques2Rg'", RadioGroup.class);
    target.ques3Rg = Utils.findRequiredViewAsType(source, R.id.ques3_rg, "field 'ques3Rg'", RadioGroup.class);
    target.ques4Rg = Utils.findRequiredViewAsType(source, R.id.ques4_rg, "field 'ques4Rg'", RadioGroup.class);
    target.ques5Rg = Utils.findRequiredViewAsType(source, R.id.ques5_rg, "field 'ques5Rg'", RadioGroup.class);
    target.ques6Rg = Utils.findRequiredViewAsType(source, R.id.ques6_rg, "field 'ques6Rg'", RadioGroup.class);
    target.ques7Rg = Utils.findRequiredViewAsType(source, R.id.ques7_rg, "field 'ques7Rg'", RadioGroup.class);
    target.ques8Rg = Utils.findRequiredViewAsType(source, R.id.ques8_rg, "field 'ques8Rg'", RadioGroup.class);
    target.ques9Rg = Utils.findRequiredViewAsType(source, R.id.ques9_rg, "field 'ques9Rg'", RadioGroup.class);
    target.ques10Rg = Utils.findRequiredViewAsType(source, R.id.ques10_rg, "field 'ques10Rg'", RadioGroup.class);
    // Text views for the ten answers, bound the same way as the radio groups above.
    target.tvFirstAnswer = Utils.findRequiredViewAsType(source, R.id.tvFirstAnswer, "field 'tvFirstAnswer'", TextView.class);
    target.tvSecondAnswer = Utils.findRequiredViewAsType(source, R.id.tvSecondAnswer, "field 'tvSecondAnswer'", TextView.class);
    target.tvThirdAnswer = Utils.findRequiredViewAsType(source, R.id.tvThirdAnswer, "field 'tvThirdAnswer'", TextView.class);
    target.tvFourthAnswer = Utils.findRequiredViewAsType(source, R.id.tvFourthAnswer, "field 'tvFourthAnswer'", TextView.class);
    target.tvFifthAnswer = Utils.findRequiredViewAsType(source, R.id.tvFifthAnswer, "field 'tvFifthAnswer'", TextView.class);
    target.tvSixthAnswer = Utils.findRequiredViewAsType(source, R.id.tvSixthAnswer, "field 'tvSixthAnswer'", TextView.class);
    target.tvSeventhAnswer = Utils.findRequiredViewAsType(source, R.id.tvSeventhAnswer, "field 'tvSeventhAnswer'", TextView.class);
    target.tvEighthAnswer = Utils.findRequiredViewAsType(source, R.id.tvEighthAnswer, "field 'tvEighthAnswer'", TextView.class);
    target.tvNinthAnswer = Utils.findRequiredViewAsType(source, R.id.tvNinthAnswer, "field 'tvNinthAnswer'", TextView.class);
    target.tvTenthAnswer = Utils.findRequiredViewAsType(source, R.id.tvTenthAnswer, "field 'tvTenthAnswer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a second click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap does not reach onViewClicked twice.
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
    target.ques9Rg = null;
    target.ques10Rg = null;
    target.tvFirstAnswer = null;
    target.tvSecondAnswer = null;
    target.tvThirdAnswer = null;
    target.tvFourthAnswer = null;
    target.tvFifthAnswer = null;
    target.tvSixthAnswer = null;
    target.tvSeventhAnswer = null;
    target.tvEighthAnswer = null;
    target.tvNinthAnswer = null;
    target.tvTenthAnswer = null;

    // Removing the listener also drops the anonymous listener's captured reference to the target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
