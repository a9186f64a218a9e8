/*
 * Main screen for a user who is not logged in. A five-tab bottom bar sits over a pager that holds
 * just two pages, a home fragment and a message fragment. Tapping home or message recolors all tab
 * icons and labels and switches the page; the other three tabs open LoginActivity instead. Back
 * first leaves full-screen video if it is showing; otherwise two presses within 2 seconds exit
 * through the application. Video playback follows the activity's pause, resume and destroy, and
 * the DailyTaskView callbacks do nothing.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.manager.ActivityCollector;
import com.health.diabetes.baseframework.presenter.DailyTaskPresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews;
import com.health.diabetes.entity.DailyTask;
import com.health.diabetes.ui.adapter.MainPagerAdapter;
import com.health.diabetes.ui.fragment.MessageFragment;
import com.health.diabetes.ui.fragment.UnLoginHomeFragment;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.NoScrollViewPager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

@CreatePresenter(DailyTaskPresenter.class)
public class UnLoginMainActivity extends BaseActivity<HealthPlanViews.DailyTaskView, DailyTaskPresenter> implements HealthPlanViews.DailyTaskView{

    /**
     * These fields are assigned by UnLoginMainActivity_ViewBinding through ButterKnife.bind, which
     * is why they cannot be private.
     */
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.me_image)
    ImageView meImage;
    @BindView(R.id.me_text)
    TextView meText;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_cricle)
    ImageView ivCricle;
    @BindView(R.id.tv_cricle)
    TextView tvCricle;
    @BindView(R.id.home_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.message_count)
    TextView tvMsgCount;
    private UnLoginHomeFragment mUnLoginHomeFragment;
    /**
     * Holds five tab titles although the pager gets only two fragments; all five are passed to
     * MainPagerAdapter.
     */
    private String[] fragmentNames = new String[5];
    private MessageFragment messageFragment;
    private MainPagerAdapter vpAdapter;
    private ArrayList<Fragment> mFragments;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long clickTime = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_unlogin;
    }

    @Override
    protected void initData() {
        // Registers with ActivityCollector, which onDestroy undoes; onRestart calls initData again
        // as well.
        ActivityCollector.addActivity(this);
    }


    /**
     * Depends on bound views, so it must run after ButterKnife.bind, as bindView orders it.
     */
    private void initTabs() {
        mFragments = new ArrayList<Fragment>();

        fragmentNames[0] = getResources().getString(R.string.home);
        fragmentNames[1] = getResources().getString(R.string.message);
        fragmentNames[2] = getResources().getString(R.string.add);
        fragmentNames[3] = getResources().getString(R.string.tnb_cricle);
        fragmentNames[4] = getResources().getString(R.string.me);

        mUnLoginHomeFragment = new UnLoginHomeFragment();
        messageFragment = new MessageFragment();

        // The order of these adds fixes the page indices, 0 for home and 1 for messages, that
        // onViewClicked's setCurrentItem calls rely on.
        mFragments.add(mUnLoginHomeFragment);
        mFragments.add(messageFragment);

        vpAdapter = new MainPagerAdapter(this.getSupportFragmentManager(), fragmentNames, mFragments);
        viewPager.setAdapter(vpAdapter);
        viewPager.setNoScroll(true);
        // A limit of 5 exceeds the two pages, so ViewPager keeps both fragments alive instead of
        // recreating them when tabs switch.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);
        // The initial highlight must match page 0 and the home case in onViewClicked.
        ivHome.setImageResource(R.mipmap.home_selected);
        tvHome.setTextColor(this.getResources().getColor(R.color.lightBlue));
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binding must come first because initTabs reads viewPager, ivHome and tvHome.
        ButterKnife.bind(this);
        initTabs();
    }

    @OnClick({R.id.home_layout, R.id.me_layout, R.id.message_layout, R.id.tnb_crilce_layout, R.id.add_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each page case resets all five tabs to their normal icon and color and then selects
            // one, so exactly one tab looks active.
            case R.id.home_layout:
                ivMsg.setImageResource(R.mipmap.message_normal);
                tvMsg.setTextColor(getResources().getColor(R.color.lightBlack));
                ivHome.setImageResource(R.mipmap.home_selected);
                tvHome.setTextColor(getResources().getColor(R.color.lightBlue));
                meImage.setImageResource(R.mipmap.me_normal);
                meText.setTextColor(getResources().getColor(R.color.lightBlack));
                ivCricle.setImageResource(R.mipmap.tnb_cricle_normal);
                tvCricle.setTextColor(getResources().getColor(R.color.lightBlack));
                ivAdd.setImageResource(R.mipmap.ic_add_plan_normal);
                tvAdd.setTextColor(getResources().getColor(R.color.lightBlack));
                viewPager.setCurrentItem(0);
                break;
            case R.id.message_layout:
                ivMsg.setImageResource(R.mipmap.message_selected);
                tvMsg.setTextColor(getResources().getColor(R.color.lightBlue));
                ivHome.setImageResource(R.mipmap.home_normal);
                tvHome.setTextColor(getResources().getColor(R.color.lightBlack));
                meImage.setImageResource(R.mipmap.me_normal);
                meText.setTextColor(getResources().getColor(R.color.lightBlack));
                ivCricle.setImageResource(R.mipmap.tnb_cricle_normal);
                tvCricle.setTextColor(getResources().getColor(R.color.lightBlack));
                ivAdd.setImageResource(R.mipmap.ic_add_plan_normal);
                tvAdd.setTextColor(getResources().getColor(R.color.lightBlack));
                viewPager.setCurrentItem(1);
                break;
            // These tabs need a login, so they open LoginActivity and leave the current page and
            // highlight unchanged.
            case R.id.me_layout:
            case R.id.tnb_crilce_layout:
            case R.id.add_layout:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Required by DailyTaskView but left empty; presenter results have no effect on this screen.
     */
    @Override
    public void updateDailyTask(DailyTask dailyTask) {
    }

    @Override
    public void updateFail() {}

    /**
     * 退出应用前延迟确认
     */
    private void exit() {
        // Worked example: clickTime 0 and a press at time t gives a gap above 2000, so the toast
        // shows and clickTime becomes t. A press at t+1500 then exits, while one at t+2500 shows
        // the toast again and resets clickTime.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            // 两次点击间隔需大于2秒
            ToastUtil.showToast("再次点击返回键，退出当前账号!");
            clickTime = System.currentTimeMillis();
        } else {
            DiabetesApplication.getInstance().exitApp();
        }
    }

    @Override
    public void onBackPressed(){
        // A full-screen video takes the back press first, so leaving full screen never counts
        // toward the exit double press.
        if (GSYVideoManager.isFullState(this)) {
            GSYVideoManager.backFromWindowFull(this);
            return;
        }
        exit();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // initData runs again on every restart, so addActivity is called again each time the
        // activity comes back.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Releases all GSY videos once the screen is destroyed, after it is removed from
        // ActivityCollector.
        GSYVideoManager.releaseAllVideos();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming go to GSYVideoManager so playback follows the activity's
        // visibility.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
