/*
 * Connects RiskScreeningActivity2 to its layout. rgLifeStyle is looked up as a RadioGroup, and
 * back, previous and next get debouncing listeners that forward clicks to onClick. unbind clears
 * the field, removes the three listeners and drops the target; a second call throws
 * IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity2_ViewBinding<T extends RiskScreeningActivity2> implements Unbinder {
  protected T target;

  private View backView;

  private View btnPreviousView;

  private View btnNextView;

  public RiskScreeningActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the RadioGroup is stored in the activity. Its check listener is attached by the
    // activity itself in onCreate, not here.
    target.rgLifeStyle = Utils.findRequiredViewAsType(source, R.id.rgLifeStyle, "field 'rgLifeStyle'", RadioGroup.class);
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
    // The target field doubles as the bound flag and is cleared at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgLifeStyle = null;

    backView.setOnClickListener(null);
    backView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
