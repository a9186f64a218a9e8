/*
 * Wires RiskScreeningActivity9 to its layout. The two EditText fields are looked up and stored on
 * the activity with no listener. back, btnPrevious and btnNext each get a debounced listener that
 * forwards to the activity's onClick. unbind clears the activity's two fields, detaches the three
 * listeners, drops its own references, and throws if called a second time.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity9_ViewBinding<T extends RiskScreeningActivity9> implements Unbinder {
  protected T target;

  private View backView;

  private View btnPreviousView;

  private View btnNextView;

  public RiskScreeningActivity9_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check, and throws if the id is absent or the
    // view is not an EditText.
    target.etFBG = Utils.findRequiredViewAsType(source, R.id.etFBG, "field 'etFBG'", EditText.class);
    target.etPBG = Utils.findRequiredViewAsType(source, R.id.etPBG, "field 'etPBG'", EditText.class);
    // Only the three clickable views are kept in fields here, because the text fields have no
    // listener to remove later.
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
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFBG = null;
    target.etPBG = null;

    // Listeners go first so no click can reach the activity after its fields are nulled.
    backView.setOnClickListener(null);
    backView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
