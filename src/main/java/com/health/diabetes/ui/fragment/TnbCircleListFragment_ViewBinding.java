/*
 * Fills the two bound fields of TnbCircleListFragment, the swipe layout and the RecyclerView, from
 * the inflated root view, and fails if either id is missing or has another type. unbind nulls both
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.health.diabetes.R;

public class TnbCircleListFragment_ViewBinding<T extends TnbCircleListFragment> implements Unbinder {
    protected T target;

    public TnbCircleListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'mRefreshLayout'", SwipeToLoadLayout.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.swipeTarget = null;

        this.target = null;
    }
}
