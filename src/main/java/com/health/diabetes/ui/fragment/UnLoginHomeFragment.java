/*
 * Home screen for a user who is not logged in. initData asks the presenter for the notices and the
 * screening count, and builds the day tasks from stored flags. The results come back through the
 * HomeView callbacks: refreshHomeData fills the banner and refreshScreenCount fills the count
 * text. A banner click opens a page that depends on the notice type. bannerData is kept in step
 * with the banner's image list, so a click position indexes it directly. isExpand, toggled by the
 * tip text, decides how many tasks the list shows.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.HomePresenter;
import com.health.diabetes.baseframework.view.HomeViews;
import com.health.diabetes.entity.Home;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.UnLoginDayTask;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.adapter.UnLoginDayTaskAdapter;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.banner.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 未登录首页: the notices banner and the screening count from the no-login home calls, and the
 * day tasks, whose buttons lead to LoginActivity.
 */
@CreatePresenter(HomePresenter.class)
public class UnLoginHomeFragment extends BaseMvpFragment<HomeViews.HomeView, HomePresenter>
        implements HomeViews.HomeView, OnBannerListener {

    private Banner homeBanner;
    private TextView tvCount;
    private ListView lvDayTaskList;
    private TextView tvRemainTaskTip;
    /**
     * Holds only the notices that have an image, in the same order as the images given to the
     * banner.
     */
    private List<Home.SNoticeListBean> bannerData = new ArrayList<>();
    private List<UnLoginDayTask> tasks = new ArrayList<>();
    /**
     * False shows the collapsed list, true shows every task; it is flipped by the tip click and
     * read by showTasks.
     */
    private boolean isExpand = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unlogin_home;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        homeBanner = (Banner) mRootView.findViewById(R.id.home_banner);
        tvCount = (TextView) mRootView.findViewById(R.id.tv_count);
        lvDayTaskList = (ListView) mRootView.findViewById(R.id.lvDayTaskList);
        tvRemainTaskTip = (TextView) mRootView.findViewById(R.id.tvRemainTaskTip);
        homeBanner.setImageLoader(new BannerImageLoader());
        tvRemainTaskTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                showTasks();
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().queryNotices();
        getMvpPresenter().queryScreenCount();
        // The record screens mark a task done under its tag in the "daily_task" preferences.
        SharedPreferences dailyTask = getContext().getSharedPreferences("daily_task", 0);
        // The list is cleared first, so calling initData again does not add a second set of six
        // tasks.
        tasks.clear();
        // A task whose tag was never stored counts as not done, because the default is false.
        tasks.add(new UnLoginDayTask("测量空腹血糖", R.mipmap.ic_xuetang, "beforeBloodSugar", dailyTask.getBoolean("beforeBloodSugar", false)));
        tasks.add(new UnLoginDayTask("测量餐后血糖", R.mipmap.ic_xuetang, "afterBloodSugar", dailyTask.getBoolean("afterBloodSugar", false)));
        tasks.add(new UnLoginDayTask("测量血压", R.mipmap.ic_pressure, "bloodPressure", dailyTask.getBoolean("bloodPressure", false)));
        tasks.add(new UnLoginDayTask("记录体重", R.mipmap.ic_weight, "weight", dailyTask.getBoolean("weight", false)));
        tasks.add(new UnLoginDayTask("记录饮食", R.mipmap.ic_food, "food", dailyTask.getBoolean("food", false)));
        tasks.add(new UnLoginDayTask("记录运动", R.mipmap.ic_sports, "sport", dailyTask.getBoolean("sport", false)));
        lvDayTaskList.setAdapter(new UnLoginDayTaskAdapter(getActivity(), tasks));
        showTasks();
    }

    /**
     * Collapsed, the list shows two tasks and the tip counts the rest; expanded, it shows all.
     */
    private void showTasks() {
        ((UnLoginDayTaskAdapter) lvDayTaskList.getAdapter()).setListViewHeight(lvDayTaskList, isExpand);
        // With the six tasks built in initData, the collapsed tip reads "剩余4个任务".
        tvRemainTaskTip.setText(isExpand ? "收起任务" : "剩余" + (tasks.size() - 2) + "个任务");
    }

    @Override
    public void refreshHomeData(Home home) {
        // Old notices are dropped so the positions start again from 0 for the new image list.
        bannerData.clear();
        List<String> images = new ArrayList<>();
        // A null notice list is handled like a list with no images, so the fallback pictures are
        // shown.
        if (home.getSNoticeList() != null) {
            for (Home.SNoticeListBean notice : home.getSNoticeList()) {
                if (!TextUtils.isEmpty(notice.getImgPat())) {
                    bannerData.add(notice);
                    images.add(notice.getImgPat());
                }
            }
        }
        // With no usable image, two local drawables are shown and no click listener is set here.
        if (images.isEmpty()) {
            List<Integer> localImages = new ArrayList<>();
            localImages.add(R.mipmap.ic_banner_base);
            localImages.add(R.mipmap.banner);
            homeBanner.setImages(localImages);
        } else {
            // The listener is set only when real notices back the banner pages.
            homeBanner.setOnBannerListener(this);
            homeBanner.setImages(images);
        }
        homeBanner.start();
    }

    @Override
    public void OnBannerClick(int position) {
        // Guards against positions past bannerData. For example, if an earlier call set the
        // listener and a later one left bannerData empty, clicks on the fallback pages return
        // here.
        if (position >= bannerData.size()) {
            return;
        }
        Home.SNoticeListBean notice = bannerData.get(position);
        // Type "1" opens the hospital notice page for the notice code in KnowledgeDetailActivity.
        // Type "2" opens the event URL through ACTION_VIEW, but only when that URL is non-empty.
        // Any other type does nothing.
        if ("1".equals(notice.getNotTyp())) {
            KnowledgeDetailActivity.start(getActivity(), "https://diabetes-portal.example:8085/diabetes/hospital/notice.html?notCod=" + notice.getNotCod(), 1);
        } else if ("2".equals(notice.getNotTyp()) && !TextUtils.isEmpty(notice.getEveUrl())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notice.getEveUrl())));
        }
    }

    @Override
    public void refreshScreenCount(int count) {
        // For example, a count of 120 shows "已为120人进行筛查评估".
        tvCount.setText("已为" + count + "人进行筛查评估");
    }

    @Override
    public void refreshFail() {
        ToastUtil.showToast(R.string.net_error_msg);
    }

    /**
     * Knowledge items are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void refreshKonwledgeData(List<Knowledge.QueryResult> list) {
    }

    @Override
    public void refreshHomeFail() {
        ToastUtil.showToast(R.string.net_error_msg);
    }
}
