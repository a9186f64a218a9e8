/*
 * Binds the three ListView fields of SelectSportTypeActivity from its layout and sends clicks on
 * the back view to onClick. unbind clears those fields and the click listener, and throws if
 * called a second time.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class SelectSportTypeActivity_ViewBinding<T extends SelectSportTypeActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public SelectSportTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a ListView.
    target.lvLowStrengthSportType = Utils.findRequiredViewAsType(source, R.id.lvLowStrengthSportType, "field 'lvLowStrengthSportType'", ListView.class);
    target.lvMediumStrengthSportType = Utils.findRequiredViewAsType(source, R.id.lvMediumStrengthSportType, "field 'lvMediumStrengthSportType'", ListView.class);
    target.lvHighStrengthSportType = Utils.findRequiredViewAsType(source, R.id.lvHighStrengthSportType, "field 'lvHighStrengthSportType'", ListView.class);
    View view;
    // The back view has no activity field, so it is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    // By this point a previous unbind has already nulled the target, so repeating the call is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvLowStrengthSportType = null;
    target.lvMediumStrengthSportType = null;
    target.lvHighStrengthSportType = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
