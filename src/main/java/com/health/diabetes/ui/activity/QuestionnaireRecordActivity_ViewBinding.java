/*
 * Binds QuestionnaireRecordActivity's back view so clicks call onViewClicked, through a debouncing
 * listener that ignores rapid repeats. unbind clears that listener and the target once; calling it
 * again throws IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class QuestionnaireRecordActivity_ViewBinding<T extends QuestionnaireRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener, since the activity has no field for this view.
   */
  private View backView;

  public QuestionnaireRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
