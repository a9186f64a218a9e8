/*
 * Binds the alarm screen's views to an AlarmActivity and routes their clicks back to it. The
 * constructor looks up eleven views in the given root view, stores nine of them as TextView fields
 * on the activity, and gives every one a click listener that forwards to the single onViewClicked
 * method. The View fields here keep each clickable view so unbind can later detach those
 * listeners. unbind must come after construction and only once, because it clears the activity's
 * fields and then the target itself.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class AlarmActivity_ViewBinding<T extends AlarmActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, and that null is what unbind checks
     * to refuse a second call.
     */
    protected T target;
    /**
     * Each of these views is kept only so unbind can remove its listener; back and save have no
     * matching field on the activity.
     */
    private View tvTimeView;
    private View tvMondayView;
    private View tvTuesdayView;
    private View tvWednesdayView;
    private View tvThursdayView;
    private View tvFridayView;
    private View tvSaturdayView;
    private View tvSundayView;
    private View tvEverydayView;
    private View backView;
    private View saveView;

    /**
     * Each block below finds a view by id, casts and assigns it where the activity has a field,
     * remembers it locally, and then attaches a listener.
     */
    public AlarmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error raised when the layout lacks this id, so a
        // missing view fails here at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView before it is assigned, so a
        // layout with the wrong widget type fails here.
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        // All eleven listeners call the same onViewClicked, so that method must tell the sources
        // apart by the clicked view's id; the debouncing base class filters rapid repeat clicks
        // before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_monday, "field 'tvMonday' and method 'onViewClicked'");
        target.tvMonday = Utils.castView(view, R.id.tv_monday, "field 'tvMonday'", TextView.class);
        tvMondayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tuesday, "field 'tvTuesday' and method 'onViewClicked'");
        target.tvTuesday = Utils.castView(view, R.id.tv_tuesday, "field 'tvTuesday'", TextView.class);
        tvTuesdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wednesday, "field 'tvWednesday' and method 'onViewClicked'");
        target.tvWednesday = Utils.castView(view, R.id.tv_wednesday, "field 'tvWednesday'", TextView.class);
        tvWednesdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thursday, "field 'tvThursday' and method 'onViewClicked'");
        target.tvThursday = Utils.castView(view, R.id.tv_thursday, "field 'tvThursday'", TextView.class);
        tvThursdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friday, "field 'tvFriday' and method 'onViewClicked'");
        target.tvFriday = Utils.castView(view, R.id.tv_friday, "field 'tvFriday'", TextView.class);
        tvFridayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_saturday, "field 'tvSaturday' and method 'onViewClicked'");
        target.tvSaturday = Utils.castView(view, R.id.tv_saturday, "field 'tvSaturday'", TextView.class);
        tvSaturdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sunday, "field 'tvSunday' and method 'onViewClicked'");
        target.tvSunday = Utils.castView(view, R.id.tv_sunday, "field 'tvSunday'", TextView.class);
        tvSundayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_everyday, "field 'tvEveryday' and method 'onViewClicked'");
        target.tvEveryday = Utils.castView(view, R.id.tv_everyday, "field 'tvEveryday'", TextView.class);
        tvEverydayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back control is bound only for clicks, so no cast happens and any View type in the
        // layout is accepted.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like back, save only forwards clicks, so it is never exposed as a field on the activity.
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field once into a local, so the null check and the clearing below work on the
        // same reference.
        T target = this.target;
        // A second unbind, or one after the target was cleared, throws here instead of failing
        // later with a null view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields drops its references to the views.
        target.tvTime = null;
        target.tvMonday = null;
        target.tvTuesday = null;
        target.tvWednesday = null;
        target.tvThursday = null;
        target.tvFriday = null;
        target.tvSaturday = null;
        target.tvSunday = null;
        target.tvEveryday = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // anonymous listener, and each view field is then cleared as well.
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvMondayView.setOnClickListener(null);
        tvMondayView = null;
        tvTuesdayView.setOnClickListener(null);
        tvTuesdayView = null;
        tvWednesdayView.setOnClickListener(null);
        tvWednesdayView = null;
        tvThursdayView.setOnClickListener(null);
        tvThursdayView = null;
        tvFridayView.setOnClickListener(null);
        tvFridayView = null;
        tvSaturdayView.setOnClickListener(null);
        tvSaturdayView = null;
        tvSundayView.setOnClickListener(null);
        tvSundayView = null;
        tvEverydayView.setOnClickListener(null);
        tvEverydayView = null;
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // Clearing the target last marks the bindings as released for the check at the top of this
        // method.
        this.target = null;
    }
}
