package com.health.diabetes.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.health.diabetes.R;

/**
 * Assigns the views for these two ids in source to the fragment's fields. Those fields are
 * package-visible so this class can set them.
 */
public class FoodHistoryFragment_ViewBinding<T extends FoodHistoryFragment> implements Unbinder {

    protected T target;

    public FoodHistoryFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lvFoodHistory = butterknife.a.b_2.a(
                source, R.id.lvFoodHistory, "field 'lvFoodHistory'", ListView.class);
        target.noDataView = butterknife.a.b_2.a(
                source, R.id.auto_history_treatment_no_data, "field 'noDataView'", RelativeLayout.class);
    }
}
