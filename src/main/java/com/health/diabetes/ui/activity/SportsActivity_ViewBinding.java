/*
 * Binds SportsActivity's views into its fields and sends clicks on six views to its one
 * onViewClicked handler, which tells them apart by view id. The constructor looks up each view in
 * source. It assigns the typed ones to the target's fields and keeps every clicked view privately
 * so unbind can detach that view's listener. unbind undoes all of this and may run only once per
 * binding: a second call finds target null and throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class SportsActivity_ViewBinding<T extends SportsActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Each view* field exists only so unbind can remove the click listener that the constructor
   * installed on that view.
   */
  private View viewTvSportType;

  private View viewTvSportDuration;

  private View viewTvSportTime;

  private View viewBack;

  private View viewRecordLayout;

  private View viewSave;

  public SportsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sport_type, "field 'tvSportType' and method 'onViewClicked'");
    // castView checks that the view found above really is a TextView before storing it in the
    // target's field.
    target.tvSportType = Utils.castView(view, R.id.tv_sport_type, "field 'tvSportType'", TextView.class);
    viewTvSportType = view;
    // The debouncing listener guards against rapid repeated clicks and forwards the clicked view,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_duration, "field 'tvSportDuration' and method 'onViewClicked'");
    target.tvSportDuration = Utils.castView(view, R.id.tv_sport_duration, "field 'tvSportDuration'", TextView.class);
    viewTvSportDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_time, "field 'tvSportTime' and method 'onViewClicked'");
    target.tvSportTime = Utils.castView(view, R.id.tv_sport_time, "field 'tvSportTime'", TextView.class);
    viewTvSportTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sportLayout only gets a field, with no click method, so it is not kept for unbind.
    target.sportLayout = Utils.findRequiredViewAsType(source, R.id.sport_layout, "field 'sportLayout'", LinearLayout.class);
    // back, record_layout and save only take clicks and get no field in the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "method 'onViewClicked'");
    viewRecordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching views whose references were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops the activity's references to views of the bound layout.
    target.tvSportType = null;
    target.tvSportDuration = null;
    target.tvSportTime = null;
    target.sportLayout = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the target.
    viewTvSportType.setOnClickListener(null);
    viewTvSportType = null;
    viewTvSportDuration.setOnClickListener(null);
    viewTvSportDuration = null;
    viewTvSportTime.setOnClickListener(null);
    viewTvSportTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRecordLayout.setOnClickListener(null);
    viewRecordLayout = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
