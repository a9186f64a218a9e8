/*
 * Connects PsychologyTestingActivity's annotated fields and onClick handler to its layout. The
 * constructor looks up each view by id, assigns the two text views and six buttons to the
 * activity's fields, and routes clicks from those six buttons and the back image to
 * target.onClick. Each clicked view is also kept here so unbind can detach its listener. unbind
 * undoes this once; a second call throws IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class PsychologyTestingActivity_ViewBinding<T extends PsychologyTestingActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which the second-call check tests.
   */
  protected T target;

  /**
   * Clicked views are held apart from the activity's fields because ivBack has no field, and
   * unbind must still clear its listener.
   */
  private View btnAnswerHaveWithAView;

  private View btnAnswerHaveWithBView;

  private View btnAnswerHaveWithCView;

  private View btnAnswerHaveWithDView;

  private View btnPreviousView;

  private View btnNextView;

  private View ivBackView;

  public PsychologyTestingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // naming the field in the message.
    target.tv_Psychology_number = Utils.findRequiredViewAsType(source, R.id.psychology_testing_number, "field 'tv_Psychology_number'", TextView.class);
    target.tv_Psychology_title = Utils.findRequiredViewAsType(source, R.id.psychology_testing_title, "field 'tv_Psychology_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAnswerHaveWithA, "field 'btnAnswerHaveWithA' and method 'onClick'");
    target.btnAnswerHaveWithA = Utils.castView(view, R.id.btnAnswerHaveWithA, "field 'btnAnswerHaveWithA'", Button.class);
    btnAnswerHaveWithAView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession before calling
    // doClick, so a double tap on an answer or on Next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswerHaveWithB, "field 'btnAnswerHaveWithB' and method 'onClick'");
    target.btnAnswerHaveWithB = Utils.castView(view, R.id.btnAnswerHaveWithB, "field 'btnAnswerHaveWithB'", Button.class);
    btnAnswerHaveWithBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswerHaveWithC, "field 'btnAnswerHaveWithC' and method 'onClick'");
    target.btnAnswerHaveWithC = Utils.castView(view, R.id.btnAnswerHaveWithC, "field 'btnAnswerHaveWithC'", Button.class);
    btnAnswerHaveWithCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswerHaveWithD, "field 'btnAnswerHaveWithD' and method 'onClick'");
    target.btnAnswerHaveWithD = Utils.castView(view, R.id.btnAnswerHaveWithD, "field 'btnAnswerHaveWithD'", Button.class);
    btnAnswerHaveWithDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious' and method 'onClick'");
    target.btnPrevious = Utils.castView(view, R.id.btnPrevious, "field 'btnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack gets only a listener and no field; onClick tells it apart by its view id.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer holds the views after unbind.
    target.tv_Psychology_number = null;
    target.tv_Psychology_title = null;
    target.btnAnswerHaveWithA = null;
    target.btnAnswerHaveWithB = null;
    target.btnAnswerHaveWithC = null;
    target.btnAnswerHaveWithD = null;
    target.btnPrevious = null;
    target.btnNext = null;

    // Listeners are removed so the views stop calling into the activity.
    btnAnswerHaveWithAView.setOnClickListener(null);
    btnAnswerHaveWithAView = null;
    btnAnswerHaveWithBView.setOnClickListener(null);
    btnAnswerHaveWithBView = null;
    btnAnswerHaveWithCView.setOnClickListener(null);
    btnAnswerHaveWithCView = null;
    btnAnswerHaveWithDView.setOnClickListener(null);
    btnAnswerHaveWithDView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
