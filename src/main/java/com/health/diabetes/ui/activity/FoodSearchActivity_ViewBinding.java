/*
 * Attaches FoodSearchActivity's six view fields and its three header clicks to views found under a
 * root view, and releases them in unbind. The back, cancel and clear-history views all call the
 * same onViewClicked with the clicked view, which then picks the action by id.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FoodSearchActivity_ViewBinding<T extends FoodSearchActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind treats a null here as a second call and
     * rejects it.
     */
    protected T target;

    /**
     * Each clickable view is kept so unbind can detach its listener.
     */
    private View backView;
    private View cancelView;
    private View historyClearView;

    public FoodSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type, and names the field
        // in the message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.lvHistorySearch = Utils.findRequiredViewAsType(source, R.id.lvHistorySearch, "field 'lvHistorySearch'", ListView.class);
        target.tflHotSearchNameContainer = Utils.findRequiredViewAsType(source, R.id.tflHotSearchNameContainer, "field 'tflHotSearchNameContainer'", TagFlowLayout.class);
        target.lvSearchedFood = Utils.findRequiredViewAsType(source, R.id.lvSearchedFood, "field 'lvSearchedFood'", ListView.class);
        target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.llHotSearch, "field 'llHotSearch'", LinearLayout.class);
        target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.llHistorySearch, "field 'llHistorySearch'", LinearLayout.class);

        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        // Each listener passes the clicked view through, because one handler serves all three ids.
        // Debouncing drops repeat clicks until it is re-enabled on the main thread.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        cancelView = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        historyClearView = Utils.findRequiredView(source, R.id.ivHistoryRecordClear, "method 'onViewClicked'");
        historyClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here, before touching the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSearch = null;
        target.lvHistorySearch = null;
        target.tflHotSearchNameContainer = null;
        target.lvSearchedFood = null;
        target.llHotSearch = null;
        target.llHistorySearch = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the activity.
        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        historyClearView.setOnClickListener(null);
        historyClearView = null;

        this.target = null;
    }
}
