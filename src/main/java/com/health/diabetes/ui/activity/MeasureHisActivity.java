/*
 * Tabbed history screen. start passes a tab index in the "data" extra, and initData stores it and
 * calls initTabs. initTabs builds six history fragments, pairs them with tab titles through
 * MainPagerAdapter, links the TabLayout to the ViewPager and opens the requested tab. Clicks on
 * back and chart share one handler that, after ClickAspect's around advice, switches on the
 * clicked view's id.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.ui.adapter.MainPagerAdapter;
import com.health.diabetes.ui.fragment.BldPressureHisFragment;
import com.health.diabetes.ui.fragment.BldSugarHisFragment;
import com.health.diabetes.ui.fragment.FoodHistoryFragment;
import com.health.diabetes.ui.fragment.MedicationHisFragment;
import com.health.diabetes.ui.fragment.SportsHisFragment;
import com.health.diabetes.ui.fragment.WeightHisFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class MeasureHisActivity extends BaseActivity {
    @BindView(R.id.his_tab)
    TabLayout hisTab;
    @BindView(R.id.his_vp)
    ViewPager hisVp;

    /**
     * The tab to open first, 0 to 5 in initTabs order. MedicationActivity passes 5 to land on the
     * medication tab.
     */
    private int index;

    public static void start(Activity context, int index) {
        Intent intent = new Intent(context, MeasureHisActivity.class);
        intent.putExtra("data", index);
        context.startActivityForResult(intent, 0);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_measure_his;
    }

    @Override protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override protected void initData() {
        Intent intent = getIntent();
        // Falls back to the first tab, blood sugar, when no index is given.
        index = intent.getIntExtra("data", 0);

        initTabs();
    }

    private static void initPointcuts(){
        Factory factory = new Factory("MeasureHisActivity.java", MeasureHisActivity.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.MeasureHisActivity", "android.view.View",
                "view", "", "void"), 87);
    }
    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcuts();
    }

    // Runs the click through the aspect's around advice; the actual work is in onViewClickedBody.
    @OnClick({ R.id.back, R.id.chart }) public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            ClickAspect executor = ClickAspect.aspectOf();
            Object[] args = new Object[] { this, view, joinPoint };
            executor.aroundClick(new MeasureHisActivityClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onViewClickedBody(MeasureHisActivity measureHisActivity, View view, JoinPoint joinPoint) {
        // Ids other than back and chart fall through and do nothing.
        switch (view.getId()) {
            case R.id.back:
                measureHisActivity.finish();
                break;
            case R.id.chart:
                measureHisActivity.startActivity(new Intent(measureHisActivity, HealthAnalysisActivity.class));
                break;
        }
    }

    private void initTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BldSugarHisFragment());
        fragmentList.add(new BldPressureHisFragment());
        fragmentList.add(new WeightHisFragment());
        fragmentList.add(new SportsHisFragment());
        fragmentList.add(new FoodHistoryFragment());
        fragmentList.add(new MedicationHisFragment());

        // Titles are matched to fragments by position, so both lists must change together. The
        // array takes its size from the list, but only indices 0 to 5 are filled. A seventh
        // fragment would get a null title, and removing one would throw
        // ArrayIndexOutOfBoundsException.
        String[] titles = new String[fragmentList.size()];
        titles[0] = "血糖";
        titles[1] = "血压";
        titles[2] = "体重";
        titles[3] = "运动";
        titles[4] = "饮食";
        titles[5] = "用药";

        MainPagerAdapter mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), titles, fragmentList);
        hisVp.setAdapter(mPagerAdapter);
        // The limit applies to each side of the current page, so with six pages every fragment
        // stays alive when switching tabs.
        hisVp.setOffscreenPageLimit(fragmentList.size());

        // Linking the tabs to the pager first lets the tab row follow the setCurrentItem call
        // below.
        hisTab.setupWithViewPager(hisVp);

        // ViewPager clamps an out-of-range index, so a value above 5 opens the last tab.
        hisVp.setCurrentItem(index);

    }

    // Rethrows whatever the advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
