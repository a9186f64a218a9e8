/*
 * Assigns FoodHistoryFragment's ListView and no-data panel by view id from the given root, and
 * clears them on unbind. findRequiredViewAsType fails if either view is missing or has another
 * type.
 */
package com.health.diabetes.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class FoodHistoryFragment_ViewBinding<T extends FoodHistoryFragment> implements Unbinder {

    protected T target;

    public FoodHistoryFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.lvFoodHistory = Utils.findRequiredViewAsType(
                source, R.id.lvFoodHistory, "field 'lvFoodHistory'", ListView.class);
        target.noDataView = Utils.findRequiredViewAsType(
                source, R.id.auto_history_treatment_no_data, "field 'noDataView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Binding can be undone once only; a second unbind throws, because target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvFoodHistory = null;
        target.noDataView = null;

        this.target = null;
    }
}
