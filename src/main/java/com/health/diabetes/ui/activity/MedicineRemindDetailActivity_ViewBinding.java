/*
 * Binds MedicineRemindDetailActivity's views and clicks in the ButterKnife pattern. The
 * constructor finds each required view in source, assigns the activity's fields, and gives eleven
 * clickable views a DebouncingOnClickListener that forwards to target.onClick. It keeps its own
 * reference to every clicked view so unbind can detach the listeners. unbind clears fields and
 * listeners and may run only once: a second call throws because target is already null.
 */
package com.health.diabetes.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class MedicineRemindDetailActivity_ViewBinding<T extends MedicineRemindDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what the double-unbind check relies
   * on.
   */
  protected T target;

  /**
   * These references exist only so unbind can remove listeners. For back, add-time, save and
   * delete they are the only reference, since the activity has no field for them.
   */
  private View viewBack;

  private View viewEverySunday;

  private View viewEveryWednesday;

  private View viewEveryThursday;

  private View viewEveryTuesday;

  private View viewEveryFriday;

  private View viewEverySaturday;

  private View viewEveryMonday;

  private View viewAddTime;

  private View viewSaveChange;

  private View viewDelete;

  public MedicineRemindDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing or has the wrong type; the description string names
    // the field in the resulting error.
    target.etMedicineName = Utils.findRequiredViewAsType(source, R.id.etMedicineName, "field 'etMedicineName'", TextView.class);
    target.lvRemindTime = Utils.findRequiredViewAsType(source, R.id.lvRemindTime, "field 'lvRemindTime'", ListView.class);
    // Weekday views are both fields and click targets, so each is found once, cast for the field,
    // kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tvEveryMonday, "field 'tvEveryMonday' and method 'onClick'");
    target.tvEveryMonday = Utils.castView(view, R.id.tvEveryMonday, "field 'tvEveryMonday'", TextView.class);
    viewEveryMonday = view;
    // Every listener forwards the clicked view itself, and onClick tells the views apart by getId.
    // The debouncing base class drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEveryTuesday, "field 'tvEveryTuesday' and method 'onClick'");
    target.tvEveryTuesday = Utils.castView(view, R.id.tvEveryTuesday, "field 'tvEveryTuesday'", TextView.class);
    viewEveryTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEveryWednesday, "field 'tvEveryWednesday' and method 'onClick'");
    target.tvEveryWednesday = Utils.castView(view, R.id.tvEveryWednesday, "field 'tvEveryWednesday'", TextView.class);
    viewEveryWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEveryThursday, "field 'tvEveryThursday' and method 'onClick'");
    target.tvEveryThursday = Utils.castView(view, R.id.tvEveryThursday, "field 'tvEveryThursday'", TextView.class);
    viewEveryThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEveryFriday, "field 'tvEveryFriday' and method 'onClick'");
    target.tvEveryFriday = Utils.castView(view, R.id.tvEveryFriday, "field 'tvEveryFriday'", TextView.class);
    viewEveryFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEverySaturday, "field 'tvEverySaturday' and method 'onClick'");
    target.tvEverySaturday = Utils.castView(view, R.id.tvEverySaturday, "field 'tvEverySaturday'", TextView.class);
    viewEverySaturday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEverySunday, "field 'tvEverySunday' and method 'onClick'");
    target.tvEverySunday = Utils.castView(view, R.id.tvEverySunday, "field 'tvEverySunday'", TextView.class);
    viewEverySunday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description mentions only the method because this view is a click target with no
    // matching field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddTime, "method 'onClick'");
    viewAddTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveChange, "method 'onClick'");
    viewSaveChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any repeated call hits the check above.
    this.target = null;

    // Drops the activity's view fields so it no longer refers to views after unbind.
    target.etMedicineName = null;
    target.lvRemindTime = null;
    target.tvEveryMonday = null;
    target.tvEveryTuesday = null;
    target.tvEveryWednesday = null;
    target.tvEveryThursday = null;
    target.tvEveryFriday = null;
    target.tvEverySaturday = null;
    target.tvEverySunday = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back at the activity.
    viewEveryMonday.setOnClickListener(null);
    viewEveryMonday = null;
    viewEveryTuesday.setOnClickListener(null);
    viewEveryTuesday = null;
    viewEveryWednesday.setOnClickListener(null);
    viewEveryWednesday = null;
    viewEveryThursday.setOnClickListener(null);
    viewEveryThursday = null;
    viewEveryFriday.setOnClickListener(null);
    viewEveryFriday = null;
    viewEverySaturday.setOnClickListener(null);
    viewEverySaturday = null;
    viewEverySunday.setOnClickListener(null);
    viewEverySunday = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddTime.setOnClickListener(null);
    viewAddTime = null;
    viewSaveChange.setOnClickListener(null);
    viewSaveChange = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
