/*
 * Connects RiskScreeningActivity10 to its inflated layout. The five answer buttons are looked up,
 * cast to Button and stored in the activity's fields. Those five views, plus back, previous and
 * next, each get a DebouncingOnClickListener that forwards the click to the activity's single
 * onClick, which dispatches by view id. Every view is also kept in a private field so that unbind
 * can detach its listener, clear the button fields and drop the target.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity10_ViewBinding<T extends RiskScreeningActivity10> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  protected T target;

  private View btnAnswer1View;

  private View backView;

  private View btnAnswer2View;

  private View btnAnswer3View;

  private View btnAnswer4View;

  private View btnAnswerNoneView;

  private View btnPreviousView;

  private View btnNextView;

  /**
   * findRequiredView fails when an id is missing from source, and castView fails when the view is
   * not a Button. A layout mismatch therefore surfaces when the screen is bound rather than on a
   * later click.
   */
  public RiskScreeningActivity10_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAnswer1, "field 'btnAnswer1' and method 'onClick'");
    target.btnAnswer1 = Utils.castView(view, R.id.btnAnswer1, "field 'btnAnswer1'", Button.class);
    btnAnswer1View = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
    // passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswer2, "field 'btnAnswer2' and method 'onClick'");
    target.btnAnswer2 = Utils.castView(view, R.id.btnAnswer2, "field 'btnAnswer2'", Button.class);
    btnAnswer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswer3, "field 'btnAnswer3' and method 'onClick'");
    target.btnAnswer3 = Utils.castView(view, R.id.btnAnswer3, "field 'btnAnswer3'", Button.class);
    btnAnswer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswer4, "field 'btnAnswer4' and method 'onClick'");
    target.btnAnswer4 = Utils.castView(view, R.id.btnAnswer4, "field 'btnAnswer4'", Button.class);
    btnAnswer4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAnswerNone, "field 'btnAnswerNone' and method 'onClick'");
    target.btnAnswerNone = Utils.castView(view, R.id.btnAnswerNone, "field 'btnAnswerNone'", Button.class);
    btnAnswerNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back, previous and next are only click sources. The activity keeps no field for them, so
    // their views are held only in this class.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrevious, "method 'onClick'");
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnAnswer1 = null;
    target.btnAnswer2 = null;
    target.btnAnswer3 = null;
    target.btnAnswer4 = null;
    target.btnAnswerNone = null;

    // Listeners are removed before the view references are dropped, so a detached view no longer
    // calls into the activity.
    btnAnswer1View.setOnClickListener(null);
    btnAnswer1View = null;
    btnAnswer2View.setOnClickListener(null);
    btnAnswer2View = null;
    btnAnswer3View.setOnClickListener(null);
    btnAnswer3View = null;
    btnAnswer4View.setOnClickListener(null);
    btnAnswer4View = null;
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
