/*
 * Connects MoreFunctionActivity to its layout. The constructor finds both grids and the back view
 * by id and throws if any is missing, then routes debounced back taps to onViewClick. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class MoreFunctionActivity_ViewBinding<T extends MoreFunctionActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MoreFunctionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.gvMyFunction = Utils.findRequiredViewAsType(source, R.id.gvMyFunction, "field 'gvMyFunction'", GridView.class);
    target.gvAllFunction = Utils.findRequiredViewAsType(source, R.id.gvAllFunction, "field 'gvAllFunction'", GridView.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvMyFunction = null;
    target.gvAllFunction = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
