package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.health.diabetes.R;

public class MentalityFragment_ViewBinding<T extends MentalityFragment> implements Unbinder {
	protected T target;

	public MentalityFragment_ViewBinding(T target, View view) {
		this.target = target;

		target.mRefreshLayout = butterknife.a.b_2.a(view, R.id.swipe_to_load_layout, "field 'mRefreshLayout'", SwipeToLoadLayout.class);
		target.swipeTarget = butterknife.a.b_2.a(view, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
	}


}
