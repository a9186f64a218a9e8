/*
 * Assigns FoodFragment's refresh layout and list by view id from the given root, and clears them
 * on unbind. findRequiredViewAsType fails if either view is missing or has another type.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.health.diabetes.R;

public class FoodFragment_ViewBinding<T extends FoodFragment> implements Unbinder {

    protected T target;

    public FoodFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(
                source, R.id.swipe_to_load_layout, "field 'mRefreshLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Binding can be undone once only; a second unbind throws, because target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRefreshLayout = null;
        target.swipeTarget = null;
        this.target = null;
    }
}
