/*
 * Connects a PressureActivity to its layout: the constructor stores the two value inputs, both
 * scales and the time label on the activity and sends clicks on the time label, back, record and
 * save views to onViewClicked through debouncing listeners; unbind reverses all of this once and
 * throws if called again.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;
import com.health.diabetes.view.scale.HorizontalScaleView;

public class PressureActivity_ViewBinding<T extends PressureActivity> implements Unbinder {

    protected T target;

    private View recordLayoutView;
    private View timeView;
    private View backView;
    private View saveView;

    public PressureActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and
        // names the quoted field in the error, so the layout must contain every one of these ids.
        target.tvSsy = Utils.findRequiredViewAsType(source, R.id.tv_ssy, "field 'tvSsy'", EditText.class);

        // The scale fields are cast to HorizontalScaleView, so the layout must use that class at
        // these ids.
        target.ssyScaleview = Utils.findRequiredViewAsType(source, R.id.ssy_scaleview, "field 'ssyScaleview'",HorizontalScaleView.class);

        target.tvSzy = Utils.findRequiredViewAsType(source, R.id.tv_szy, "field 'tvSzy'",EditText.class);

        target.szyScaleview = Utils.findRequiredViewAsType(source, R.id.szy_scaleview, "field 'szyScaleview'",HorizontalScaleView.class);

        // tv_time is both a field and a click source, so it is found once, cast to TextView and
        // then given a listener.
        timeView = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(timeView,R.id.tv_time,"field 'tvTime'",TextView.class);
        // The debouncing listeners ignore a click that comes before the previous one has been
        // handled, so a quick double tap on save submits only once.
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        recordLayoutView = Utils.findRequiredView(source, R.id.record_layout, "method 'onViewClicked'");
        recordLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        saveView = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from using views after unbinding; the scale value
        // listeners that initData set are not this binding's and are left in place.
        target.tvSsy = null;
        target.ssyScaleview = null;
        target.tvSzy = null;
        target.szyScaleview = null;
        target.tvTime = null;

        // Each click listener's closure holds the activity, so removing them lets the views stop
        // referencing it.
        timeView.setOnClickListener(null);
        timeView = null;
        backView.setOnClickListener(null);
        backView = null;
        recordLayoutView.setOnClickListener(null);
        recordLayoutView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
