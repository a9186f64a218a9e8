/*
 * Hosts two TnbCircleListFragment pages, one for each of the SugarCircleType values 推荐 and 热门, in
 * a ViewPager with a TabLayout above it. bindView binds the tab and pager fields and then calls
 * setupTabs, which needs them bound. Each tab's title comes from its page's type name, and the two
 * pages are created once and kept alive by the offscreen limit.
 */
package com.health.diabetes.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.entity.SugarCircle;
import com.health.diabetes.ui.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TnbCircleFragment extends BaseMvpFragment {
    @BindView(R.id.tnb_crilce_tab)
    TabLayout mTnbCrilceTab;
    @BindView(R.id.tnb_crilce_vp)
    ViewPager mTnbCrilceVp;

    private void setupTabs() {
        List<Fragment> fragments = new ArrayList<>();
        TnbCircleListFragment recommendFragment = TnbCircleListFragment.newInstance(SugarCircle.SugarCircleType.推荐);
        TnbCircleListFragment hotFragment = TnbCircleListFragment.newInstance(SugarCircle.SugarCircleType.热门);
        fragments.add(recommendFragment);
        fragments.add(hotFragment);
        // The titles array is sized from the fragment list but filled by index. A new page needs
        // its title added at the same position as its fragment.
        String[] titles = new String[fragments.size()];
        titles[0] = recommendFragment.getType().getName();
        titles[1] = hotFragment.getType().getName();
        // The child fragment manager is used because the pages are nested inside this fragment.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), titles, fragments);
        this.mTnbCrilceVp.setAdapter(mainPagerAdapter);
        // With a limit of 2, both pages stay alive when switching tabs instead of being destroyed
        // and rebuilt.
        this.mTnbCrilceVp.setOffscreenPageLimit(fragments.size());
        // Creates one tab per pager page and keeps the selected tab and page in step in both
        // directions.
        this.mTnbCrilceTab.setupWithViewPager(this.mTnbCrilceVp);
    }

    @Override
    protected void bindView(Bundle bundle) {
        ButterKnife.bind(this, this.mRootView);
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tnb_cricle;
    }
}
