/*
 * Wires RiskScreeningActivity8 to its layout. The two answer buttons are found, type-checked as
 * Button, and stored on the activity. Five views get a debounced listener that forwards to
 * onClick, and each of those views is remembered here. unbind uses these references to remove the
 * listeners, clears the activity's two fields, and marks the binding as spent by nulling target.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity8_ViewBinding<T extends RiskScreeningActivity8> implements Unbinder {
  protected T target;

  private View btnAnswerHaveView;

  private View btnAnswerNoneView;

  private View backView;

  private View btnPreviousView;

  private View btnNextView;

  /**
   * A missing id or a wrong widget type throws here while binding, with the quoted description
   * naming the affected field or method.
   */
  public RiskScreeningActivity8_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAnswerHave, "field 'btnAnswerHave' and method 'onClick'");
    target.btnAnswerHave = Utils.castView(view, R.id.btnAnswerHave, "field 'btnAnswerHave'", Button.class);
    btnAnswerHaveView = view;
    // Every listener forwards the clicked view itself, so onClick distinguishes the sources by
    // getId.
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
    // The navigation views get no activity field. The binding keeps them only so their listeners
    // can be removed later.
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
    // Calling unbind twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAnswerHave = null;
    target.btnAnswerNone = null;

    // Detaching the listeners first means later clicks cannot reach an activity whose fields have
    // just been cleared.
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
