/*
 * Supplies the fragments and titles for a ViewPager, where page i is fragments.get(i) titled
 * titles[i].
 */
package com.health.diabetes.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * titles is indexed by the same position as fragments, so it needs at least as many entries as
     * there are fragments, or getPageTitle goes out of bounds.
     */
    String[] titles;
    List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager manager, String[] titles, List<Fragment> fragments) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    // Report every page as changed so pages are rebuilt on refresh.
    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles[i];
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // FragmentPagerAdapter reuses a fragment already attached for this position and calls
        // getItem only when none is found.
        return super.instantiateItem(viewGroup, i);
    }
}
