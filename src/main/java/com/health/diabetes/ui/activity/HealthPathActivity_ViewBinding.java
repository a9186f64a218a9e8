/*
 * Generated ButterKnife binding that assigns the swipe_target RecyclerView to the activity's
 * swipeTarget field and forwards debounced back-button clicks to onViewClicked. unbind undoes
 * both.
 */
package com.health.diabetes.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HealthPathActivity_ViewBinding<T extends HealthPathActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  public HealthPathActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This lookup fails if the view is missing or is not a RecyclerView, so bindView can use
    // swipeTarget as soon as ButterKnife.bind returns.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is cleared so the activity no longer holds the RecyclerView after unbinding.
    target.swipeTarget = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
