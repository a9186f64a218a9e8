/*
 * Connects MentalityFragment's refresh layout and RecyclerView to views found by id in its root
 * view, and clears them again on unbind. The constructor fails when either id is missing or has
 * another type. unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.health.diabetes.R;

public class MentalityFragment_ViewBinding<T extends MentalityFragment> implements Unbinder {
	protected T target;

	public MentalityFragment_ViewBinding(T target, View view) {
		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_to_load_layout, "field 'mRefreshLayout'", SwipeToLoadLayout.class);
		target.swipeTarget = Utils.findRequiredViewAsType(view, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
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
