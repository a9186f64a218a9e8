/*
 * Binds TnbCircleFragment's TabLayout and ViewPager fields from the inflated view and nulls them
 * in unbind. The constructor throws if either id is missing from source. unbind throws on a second
 * call because target is already null, and setupTabs relies on both fields being bound first.
 */
package com.health.diabetes.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class TnbCircleFragment_ViewBinding<T extends TnbCircleFragment> implements Unbinder {
    protected T target;

    public TnbCircleFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mTnbCrilceTab = Utils.findRequiredViewAsType(source, R.id.tnb_crilce_tab, "field 'mTnbCrilceTab'", TabLayout.class);
        target.mTnbCrilceVp = Utils.findRequiredViewAsType(source, R.id.tnb_crilce_vp, "field 'mTnbCrilceVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTnbCrilceTab = null;
        target.mTnbCrilceVp = null;
        this.target = null;
    }
}
