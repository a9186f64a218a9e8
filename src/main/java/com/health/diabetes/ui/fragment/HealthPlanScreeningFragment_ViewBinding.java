/*
 * Binds the screening fragment's layout. The constructor fills the suggestion layout and ListView
 * fields on the target and sends debounced clicks on the appointment button to the target's
 * onClick. unbind clears those fields, removes the listener and drops the target, so unbind may
 * run only once.
 */
package com.health.diabetes.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HealthPlanScreeningFragment_ViewBinding<T extends HealthPlanScreeningFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener it set on this button.
   */
  private View btnAppointScreen;

  public HealthPlanScreeningFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.suggestionLayout = Utils.findRequiredViewAsType(source, R.id.suggestion_layout, "field 'suggestionLayout'", LinearLayout.class);
    target.lvScreenSuggest = Utils.findRequiredViewAsType(source, R.id.lvScreenSuggest, "field 'lvScreenSuggest'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnAppointScreen, "method 'onClick'");
    btnAppointScreen = view;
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
    // A second call finds the target already cleared and fails here, before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.suggestionLayout = null;
    target.lvScreenSuggest = null;

    btnAppointScreen.setOnClickListener(null);
    btnAppointScreen = null;

    this.target = null;
  }
}
