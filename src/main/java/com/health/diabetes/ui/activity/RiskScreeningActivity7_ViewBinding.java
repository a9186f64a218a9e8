/*
 * Wires RiskScreeningActivity7 to its inflated layout. The constructor looks up each id in the
 * source view and stores the two answer buttons into the activity's fields. It also attaches a
 * listener to five views that forwards every click to the activity's onClick. Each clicked view is
 * kept here so that unbind can later detach its listener and then clear the activity's fields.
 * Binding and unbinding happen once each, and a second unbind throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity7_ViewBinding<T extends RiskScreeningActivity7> implements Unbinder {
  protected T target;

  private View btnAnswerHaveView;

  private View btnAnswerNoneView;

  private View backView;

  private View btnPreviousView;

  private View btnNextView;

  /**
   * Each findRequiredView throws if the layout lacks the id, and the quoted text names the field
   * or method in that error. DebouncingOnClickListener lets one click through and ignores further
   * clicks until it re-enables itself on the main thread.
   */
  public RiskScreeningActivity7_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAnswerHave, "field 'btnAnswerHave' and method 'onClick'");
    // castView fails here if the view is not a Button, so changing the widget type in the layout
    // surfaces at bind time.
    target.btnAnswerHave = Utils.castView(view, R.id.btnAnswerHave, "field 'btnAnswerHave'", Button.class);
    btnAnswerHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswerNone, "field 'btnAnswerNone' and method 'onClick'");
    target.btnAnswerNone = Utils.castView(view, R.id.btnAnswerNone, "field 'btnAnswerNone'", Button.class);
    btnAnswerNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back, btnPrevious and btnNext get listeners but no activity field. The references kept here
    // are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrevious, "method 'onClick'");
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    btnNextView = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAnswerHave = null;
    target.btnAnswerNone = null;

    // Listeners are removed before the references are dropped, so the views stop calling into an
    // activity that is going away.
    btnAnswerHaveView.setOnClickListener(null);
    btnAnswerHaveView = null;
    btnAnswerNoneView.setOnClickListener(null);
    btnAnswerNoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
