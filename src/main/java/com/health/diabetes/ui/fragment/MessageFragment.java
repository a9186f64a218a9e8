/*
 * Hosts the knowledge categories as swipeable tabs. bindView binds the tab strip and pager and
 * then calls setupTabs, which creates one list fragment per category. setupTabs takes each tab
 * title from that fragment's getType name and passes pages and titles to a MainPagerAdapter. The
 * tab strip is linked to the pager only after the adapter is set.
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
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.ui.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no CreatePresenter annotation; it only holds the child pages.
 */
public class MessageFragment extends BaseMvpFragment {
    @BindView(R.id.message_tab)
    TabLayout mMessageTab;
    @BindView(R.id.message_vp)
    ViewPager mMessageVp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {
        // setupTabs needs mMessageVp and mMessageTab, which are set only after this binding.
        ButterKnife.bind(this, mRootView);
        setupTabs();
    }

    private void setupTabs() {
        List<Fragment> fragments = new ArrayList<>();
        RecommendFragment recommendFragment = RecommendFragment.newInstance(Knowledge.KnowledgeType.推荐);
        BasicMessageFragment basicMessageFragment = BasicMessageFragment.newInstance(Knowledge.KnowledgeType.基础);
        SportsFragment sportsFragment = SportsFragment.newInstance(Knowledge.KnowledgeType.运动);
        FoodFragment foodFragment = FoodFragment.newInstance(Knowledge.KnowledgeType.膳食);
        MentalityFragment mentalityFragment = MentalityFragment.newInstance(Knowledge.KnowledgeType.心理);
        MedicineFragment medicineFragment =MedicineFragment.newInstance(Knowledge.KnowledgeType.药物);
        TravelFragment travelFragment = TravelFragment.newInstance(Knowledge.KnowledgeType.旅行);
        BirthFragment birthFragment = BirthFragment.newInstance(Knowledge.KnowledgeType.生育);
        NurseFragment nurseFragment = NurseFragment.newInstance(Knowledge.KnowledgeType.护理);

        fragments.add(recommendFragment);
        fragments.add(basicMessageFragment);
        fragments.add(sportsFragment);
        fragments.add(foodFragment);
        fragments.add(mentalityFragment);
        fragments.add(medicineFragment);
        fragments.add(travelFragment);
        fragments.add(birthFragment);
        fragments.add(nurseFragment);

        // titles[i] must name fragments.get(i), and the indexes follow the add order above, so
        // adding or moving a page means changing both blocks.
        String[] titles = new String[fragments.size()];
        titles[0]=recommendFragment.getType().getName();
        titles[1]=basicMessageFragment.getType().getName();
        titles[2]=sportsFragment.getType().getName();
        titles[3]=foodFragment.getType().getName();
        titles[4]=mentalityFragment.getType().getName();
        titles[5]=medicineFragment.getType().getName();
        titles[6]=travelFragment.getType().getName();
        titles[7]=birthFragment.getType().getName();
        titles[8]=nurseFragment.getType().getName();
        // Child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), titles, fragments);
        mMessageVp.setAdapter(adapter);
        // A limit of nine keeps every page's view alive once created, so switching tabs never
        // tears one down.
        mMessageVp.setOffscreenPageLimit(fragments.size());

        // Comes after setAdapter because the tabs are built from the adapter already attached to
        // the pager.
        mMessageTab.setupWithViewPager(mMessageVp);

    }

}
