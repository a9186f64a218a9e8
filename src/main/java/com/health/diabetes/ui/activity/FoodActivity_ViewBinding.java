/*
 * Binds FoodActivity's views for ButterKnife. The constructor finds each view by id in the given
 * source, stores it in the activity's field and gives each clickable view a debouncing listener
 * that forwards the tap to onViewClicked. Clickable views are also kept in this object's own
 * fields so that unbind can clear the activity's fields and then detach their listeners. unbind
 * can run only once per binding, and a second call throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * The type parameter lets FoodActivity or any subclass of it be bound by the same code.
 */
public class FoodActivity_ViewBinding<T extends FoodActivity> implements Unbinder {

    /**
     * The activity being bound; the listeners and unbind both reach it through this field, and
     * null marks a binding that has been cleared.
     */
    protected T target;
    /**
     * Views that carry click listeners, kept only so unbind can remove them; the back, record,
     * indicator and three add views have no matching field on the activity.
     */
    private View controlTargetView;
    private View riskScreeningView;
    private View recommendView;
    private View backView;
    private View recordLayoutView;
    private View indicatorLayoutView;
    private View addBreakfastView;
    private View addLunchView;
    private View addDinnerView;
    /**
     * The findRequired and cast helpers throw, with the quoted description in the message, when an
     * id is missing from the source or a view has another type, so a layout change fails at bind
     * time.
     */
    public FoodActivity_ViewBinding (final T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvHeatResult = Utils.findRequiredViewAsType(source, R.id.tv_heat_result, "field 'tvHeatResult'", TextView.class);
        View view;
        // A view that is both a field and a click target is looked up once, cast for the field,
        // then kept here for removing its listener.
        view = Utils.findRequiredView(source, R.id.tvControlTarget, "field 'tvControlTarget' and method 'onViewClicked'");
        target.tvControlTarget = Utils.castView(view, R.id.tvControlTarget, "field 'tvControlTarget'", TextView.class);
        controlTargetView = view;
        // The debouncing listener drops rapid repeat taps and passes the rest to the shared
        // onViewClicked, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBreakFastRecommendEnergy = Utils.findRequiredViewAsType(source, R.id.tvBreakFastRecommendEnergy, "field 'tvBreakFastRecommendEnergy'", TextView.class);
        target.tvBreakFastEatedEnergy = Utils.findRequiredViewAsType(source, R.id.tvBreakFastEatedEnergy, "field 'tvBreakFastEatedEnergy'", TextView.class);
        target.tvLunchRecommendEnergy = Utils.findRequiredViewAsType(source, R.id.tvLunchRecommendEnergy, "field 'tvLunchRecommendEnergy'", TextView.class);
        target.tvLunchEatedEnergy = Utils.findRequiredViewAsType(source, R.id.tvLunchEatedEnergy, "field 'tvLunchEatedEnergy'", TextView.class);
        target.tvDinnerRecommendEnergy = Utils.findRequiredViewAsType(source, R.id.tvDinnerRecommendEnergy, "field 'tvDinnerRecommendEnergy'", TextView.class);
        target.tvDinnerEatedEnergy = Utils.findRequiredViewAsType(source, R.id.tvDinnerEatedEnergy, "field 'tvDinnerEatedEnergy'", TextView.class);
        target.lvBreakfast = Utils.findRequiredViewAsType(source, R.id.lvBreakfast, "field 'lvBreakfast'", ListView.class);
        target.lvLunch = Utils.findRequiredViewAsType(source, R.id.lvLunch, "field 'lvLunch'", ListView.class);
        target.lvDinner = Utils.findRequiredViewAsType(source, R.id.lvDinner, "field 'lvDinner'", ListView.class);
        view = Utils.findRequiredView(source, R.id.llRiskScreeningHintLayout, "field 'llRiskScreeningHintLayout' and method 'onViewClicked'");
        target.llRiskScreeningHintLayout = Utils.castView(view, R.id.llRiskScreeningHintLayout, "field 'llRiskScreeningHintLayout'", LinearLayout.class);
        riskScreeningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_layout, "field 'RecommendLayout' and method 'onViewClicked'");
        target.RecommendLayout = Utils.castView(view, R.id.recommend_layout, "field 'RecommendLayout'", RelativeLayout.class);
        recommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only view: nothing is assigned on the activity, and the reference is kept only
        // here.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_layout, "method 'onViewClicked'");
        recordLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.indcator_layout, "method 'onViewClicked'");
        indicatorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddBreakfast, "method 'onViewClicked'");
        addBreakfastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddLunch, "method 'onViewClicked'");
        addLunchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddDinner, "method 'onViewClicked'");
        addDinnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the activity's fields so it no longer holds the view tree.
        target.title = null;
        target.tvHeatResult = null;
        target.tvControlTarget = null;
        target.tvBreakFastRecommendEnergy = null;
        target.tvBreakFastEatedEnergy = null;
        target.tvLunchRecommendEnergy = null;
        target.tvLunchEatedEnergy = null;
        target.tvDinnerRecommendEnergy = null;
        target.tvDinnerEatedEnergy = null;
        target.lvBreakfast = null;
        target.lvLunch = null;
        target.lvDinner = null;
        target.llRiskScreeningHintLayout = null;
        target.RecommendLayout = null;

        // The listeners hold the target, so each one is removed before its view reference is
        // dropped.
        controlTargetView.setOnClickListener(null);
        controlTargetView = null;
        riskScreeningView.setOnClickListener(null);
        riskScreeningView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;
        backView.setOnClickListener(null);
        backView = null;
        recordLayoutView.setOnClickListener(null);
        recordLayoutView = null;
        indicatorLayoutView.setOnClickListener(null);
        indicatorLayoutView = null;
        addBreakfastView.setOnClickListener(null);
        addBreakfastView = null;
        addLunchView.setOnClickListener(null);
        addLunchView = null;
        addDinnerView.setOnClickListener(null);
        addDinnerView = null;

        // Marks the binding as cleared for the check at the top of unbind.
        this.target = null;
    }
}
