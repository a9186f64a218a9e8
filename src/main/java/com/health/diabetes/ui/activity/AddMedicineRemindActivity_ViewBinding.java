/*
 * Looks up the medicine-reminder screen's views by id and sends clicks from seven weekday labels,
 * a back control, an add-time control and a save button to the activity's one onClick method. The
 * constructor finds each view in source, stores the name field, time list and weekday labels in
 * the target's fields, and keeps every clickable view in a private field so unbind can detach its
 * listener. unbind is meant to run once after construction: it clears the target's fields, removes
 * all ten listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * The type parameter lets this binding serve the activity or any subclass of it; target is null
 * only after unbind.
 */
public class AddMedicineRemindActivity_ViewBinding<T extends AddMedicineRemindActivity> implements Unbinder {
  protected T target;

  /**
   * Each weekday view is also stored in the matching target field, but it is kept here so unbind
   * can still reach it to remove the listener after those fields are cleared.
   */
  private View mondayView;

  private View tuesdayView;

  private View wednesdayView;

  private View thursdayView;

  private View fridayView;

  private View saturdayView;

  private View sundayView;

  /**
   * The back, add-time and save views exist only in these fields, since the activity has no fields
   * for them.
   */
  private View backView;

  private View addTimeView;

  private View saveChangeView;

  /**
   * Every lookup is required: if an id is missing from source or has the wrong type, Butter Knife
   * throws, and the quoted description names the field or method in that error.
   */
  public AddMedicineRemindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMedicineName = Utils.findRequiredViewAsType(source, R.id.etMedicineName, "field 'etMedicineName'", TextView.class);
    target.lvRemindTime = Utils.findRequiredViewAsType(source, R.id.lvRemindTime, "field 'lvRemindTime'", ListView.class);
    // The view is first found as a plain View so the same object can be cast for the field and
    // also given a click listener.
    view = Utils.findRequiredView(source, R.id.tvEveryMonday, "field 'tvEveryMonday' and method 'onClick'");
    target.tvEveryMonday = Utils.castView(view, R.id.tvEveryMonday, "field 'tvEveryMonday'", TextView.class);
    mondayView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners call the same target.onClick with the clicked view, so that method is
        // what tells the sources apart.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEveryTuesday, "field 'tvEveryTuesday' and method 'onClick'");
    target.tvEveryTuesday = Utils.castView(view, R.id.tvEveryTuesday, "field 'tvEveryTuesday'", TextView.class);
    tuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEveryWednesday, "field 'tvEveryWednesday' and method 'onClick'");
    target.tvEveryWednesday = Utils.castView(view, R.id.tvEveryWednesday, "field 'tvEveryWednesday'", TextView.class);
    wednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEveryThursday, "field 'tvEveryThursday' and method 'onClick'");
    target.tvEveryThursday = Utils.castView(view, R.id.tvEveryThursday, "field 'tvEveryThursday'", TextView.class);
    thursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEveryFriday, "field 'tvEveryFriday' and method 'onClick'");
    target.tvEveryFriday = Utils.castView(view, R.id.tvEveryFriday, "field 'tvEveryFriday'", TextView.class);
    fridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEverySaturday, "field 'tvEverySaturday' and method 'onClick'");
    target.tvEverySaturday = Utils.castView(view, R.id.tvEverySaturday, "field 'tvEverySaturday'", TextView.class);
    saturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEverySunday, "field 'tvEverySunday' and method 'onClick'");
    target.tvEverySunday = Utils.castView(view, R.id.tvEverySunday, "field 'tvEverySunday'", TextView.class);
    sundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three controls are bound only for clicks, so their lookup descriptions name just the
    // method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddTime, "method 'onClick'");
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveChange, "method 'onClick'");
    saveChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy plus null check turns a second unbind into an IllegalStateException instead
    // of a NullPointerException further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMedicineName = null;
    target.lvRemindTime = null;
    target.tvEveryMonday = null;
    target.tvEveryTuesday = null;
    target.tvEveryWednesday = null;
    target.tvEveryThursday = null;
    target.tvEveryFriday = null;
    target.tvEverySaturday = null;
    target.tvEverySunday = null;

    // Each listener is removed before its field is nulled, because afterwards this binding can no
    // longer reach the view; removing it drops the anonymous listener's reference to target.
    mondayView.setOnClickListener(null);
    mondayView = null;
    tuesdayView.setOnClickListener(null);
    tuesdayView = null;
    wednesdayView.setOnClickListener(null);
    wednesdayView = null;
    thursdayView.setOnClickListener(null);
    thursdayView = null;
    fridayView.setOnClickListener(null);
    fridayView = null;
    saturdayView.setOnClickListener(null);
    saturdayView = null;
    sundayView.setOnClickListener(null);
    sundayView = null;
    backView.setOnClickListener(null);
    backView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
    saveChangeView.setOnClickListener(null);
    saveChangeView = null;

    // Cleared last so the check at the start of unbind fails on any later call.
    this.target = null;
  }
}
