/*
 * Connects MessageFragment's TabLayout and ViewPager to views found by id in the inflated layout,
 * and clears them on unbind. Lookup fails when an id is missing or has another type. After one
 * unbind the target is null, so a second call throws IllegalStateException.
 */
package com.health.diabetes.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
	protected T target;

	public MessageFragment_ViewBinding(T target, View view) {
		this.target = target;

		target.mMessageTab = Utils.findRequiredViewAsType(view, R.id.message_tab, "field 'mMessageTab'", TabLayout.class);
		target.mMessageVp = Utils.findRequiredViewAsType(view, R.id.message_vp, "field 'mMessageVp'", ViewPager.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mMessageTab = null;
		target.mMessageVp = null;
		this.target = null;
	}
}
