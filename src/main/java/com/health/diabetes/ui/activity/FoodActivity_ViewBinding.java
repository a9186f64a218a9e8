package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.health.diabetes.R;

/**
 * Looks up the views of activity_food, stores them in FoodActivity's fields, and sends every click
 * to onViewClicked.
 */
public class FoodActivity_ViewBinding<T extends FoodActivity> implements Unbinder {

    protected T target;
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
     * target is final because each anonymous click listener captures it.
     */
    public FoodActivity_ViewBinding (final T target, View source) {
        this.target = target;
        target.title = butterknife.a.b_2.a(source, R.id.title, "field 'title'", TextView.class);
        target.tvHeatResult = butterknife.a.b_2.a(source, R.id.tv_heat_result, "field 'tvHeatResult'", TextView.class);
        View view;
        // Views that are both a field and a click source are found once as a View, then cast to
        // the field's type. The quoted text names the field and method in lookup errors.
        view = butterknife.a.b_2.a(source, R.id.tvControlTarget, "field 'tvControlTarget' and method 'onViewClicked'");
        target.tvControlTarget = butterknife.a.b_2.b(view, R.id.tvControlTarget, "field 'tvControlTarget'", TextView.class);
        controlTargetView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                // One method serves all nine views. onViewClicked tells them apart by view id, so
                // every id bound here needs a matching case there to do anything.
                target.onViewClicked(v);
            }
        });
        target.tvBreakFastRecommendEnergy = butterknife.a.b_2.a(source, R.id.tvBreakFastRecommendEnergy, "field 'tvBreakFastRecommendEnergy'", TextView.class);
        target.tvBreakFastEatedEnergy = butterknife.a.b_2.a(source, R.id.tvBreakFastEatedEnergy, "field 'tvBreakFastEatedEnergy'", TextView.class);
        target.tvLunchRecommendEnergy = butterknife.a.b_2.a(source, R.id.tvLunchRecommendEnergy, "field 'tvLunchRecommendEnergy'", TextView.class);
        target.tvLunchEatedEnergy = butterknife.a.b_2.a(source, R.id.tvLunchEatedEnergy, "field 'tvLunchEatedEnergy'", TextView.class);
        target.tvDinnerRecommendEnergy = butterknife.a.b_2.a(source, R.id.tvDinnerRecommendEnergy, "field 'tvDinnerRecommendEnergy'", TextView.class);
        target.tvDinnerEatedEnergy = butterknife.a.b_2.a(source, R.id.tvDinnerEatedEnergy, "field 'tvDinnerEatedEnergy'", TextView.class);
        target.lvBreakfast = butterknife.a.b_2.a(source, R.id.lvBreakfast, "field 'lvBreakfast'", ListView.class);
        target.lvLunch = butterknife.a.b_2.a(source, R.id.lvLunch, "field 'lvLunch'", ListView.class);
        target.lvDinner = butterknife.a.b_2.a(source, R.id.lvDinner, "field 'lvDinner'", ListView.class);
        view = butterknife.a.b_2.a(source, R.id.llRiskScreeningHintLayout, "field 'llRiskScreeningHintLayout' and method 'onViewClicked'");
        target.llRiskScreeningHintLayout = butterknife.a.b_2.b(view, R.id.llRiskScreeningHintLayout, "field 'llRiskScreeningHintLayout'", LinearLayout.class);
        riskScreeningView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.a.b_2.a(source, R.id.recommend_layout, "field 'RecommendLayout' and method 'onViewClicked'");
        target.RecommendLayout = butterknife.a.b_2.b(view, R.id.recommend_layout, "field 'RecommendLayout'", RelativeLayout.class);
        recommendView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                target.onViewClicked(v);
            }
        });
        // back, record_layout, indcator_layout and the three add buttons get only a listener,
        // because FoodActivity keeps no field for them.
        view = butterknife.a.b_2.a(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.a.b_2.a(source, R.id.record_layout, "method 'onViewClicked'");
        recordLayoutView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.a.b_2.a(source, R.id.indcator_layout, "method 'onViewClicked'");
        indicatorLayoutView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.a.b_2.a(source, R.id.btnAddBreakfast, "method 'onViewClicked'");
        addBreakfastView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.a.b_2.a(source, R.id.btnAddLunch, "method 'onViewClicked'");
        addLunchView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.a.b_2.a(source, R.id.btnAddDinner, "method 'onViewClicked'");
        addDinnerView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a (View v) {
                target.onViewClicked(v);
            }
        });
    }
}
