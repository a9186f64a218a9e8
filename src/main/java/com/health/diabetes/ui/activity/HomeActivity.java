/*
 * Hosts the app's five main tabs in a NoScrollViewPager and keeps the bottom bar's icons and
 * labels in step with the page shown. bindView binds the views with ButterKnife and then builds
 * the tabs. initData, which onRestart runs again, asks for notification and runtime permissions
 * and has the DailyTaskPresenter load daily tasks; updateDailyTask and updateFail are this
 * screen's DailyTaskView callbacks for that load. Tab clicks and the notification prompt's Yes
 * button go to ClickAspect's around advice together with an invoker over their bodies. Back
 * presses either leave full-screen video or go through a press-twice-to-exit check, and pause,
 * resume and destroy are passed on to GSYVideoManager.
 */
package com.health.diabetes.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.DailyTaskPresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews.DailyTaskView;
import com.health.diabetes.entity.DailyTask;
import com.health.diabetes.ui.adapter.MainPagerAdapter;
import com.health.diabetes.ui.fragment.AddPlanFragment;
import com.health.diabetes.ui.fragment.HomeFragment;
import com.health.diabetes.ui.fragment.MeFragment;
import com.health.diabetes.ui.fragment.MessageFragment;
import com.health.diabetes.ui.fragment.TnbCircleFragment;
import com.health.diabetes.util.DateUtils;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.NoScrollViewPager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * DailyTaskPresenter is both the presenter named for creation and the second type argument, so
 * getMvpPresenter returns it as DailyTaskPresenter without a cast.
 */
@CreatePresenter(DailyTaskPresenter.class)
public class HomeActivity extends BaseActivity<DailyTaskView, DailyTaskPresenter> implements DailyTaskView {
    /**
     * Describes the execution of onViewClicked(View). It is filled once when the class loads and
     * shared by every tab click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.home_viewpager)
    NoScrollViewPager viewPager;

    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;

    @BindView(R.id.me_image)
    ImageView meImage;
    @BindView(R.id.me_text)
    TextView meText;

    @BindView(R.id.iv_cricle)
    ImageView ivCricle;
    @BindView(R.id.tv_cricle)
    TextView tvCricle;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * In this class only updateDailyTask touches this badge, and it only ever hides it.
     */
    @BindView(R.id.message_count)
    TextView tvMsgCount;

    /**
     * Holds the tab titles by page index. initTabs fills it in the same order as mFragments.
     */
    private String[] fragmentNames = new String[5];
    private HomeFragment homeFragment;
    private AddPlanFragment addPlanFragment;
    private MessageFragment messageFragment;
    private TnbCircleFragment tnbCricleFragment;
    private MeFragment meFragment;
    /**
     * Pages in index order: 0 home, 1 message, 2 add plan, 3 circle, 4 me. The setCurrentItem
     * calls in onViewClicked_aroundBody0 rely on these indices.
     */
    private ArrayList<Fragment> mFragments;
    private MainPagerAdapter vpAdapter;
    /**
     * Time in milliseconds of the last back press that showed the exit warning. While it is still
     * 0, the difference from the current time is huge, so the first press always warns.
     */
    private long clickTime = 0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeActivity.java", HomeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.HomeActivity", "android.view.View", "view", "", "void"), 187);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        // Logs the push registration id under the tag registrationID.
        Log.d("registrationID", JPushInterface.getRegistrationID(this));
        applyPermission();
        // Reads the user id from mUserInfo under the key "iden", or an empty string when none is
        // stored.
        String iden = mUserInfo.getString("iden", "");

        DailyTaskPresenter mvpPresenter = getMvpPresenter();
        // Requests tasks from DateUtils.getFirstDayOfMonth() to getLastDayOfMonth();
        // updateDailyTask or updateFail handles the outcome.
        mvpPresenter.loadDailyTask(iden, DateUtils.getFirstDayOfMonth(), DateUtils.getLastDayOfMonth());
    }

    private void applyPermission() {
        // A result of 0 from JPush brings up a prompt saying notification permission is off. Its
        // Yes button opens the notification settings through NotificationSettingsListener, and its
        // No button, which has no listener, just closes it.
        if (JPushInterface.isNotificationEnabled(this) == 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("温馨提示")
                    .setMessage("通知权限未打开，是否前去打开?")
                    .setPositiveButton("是", new NotificationSettingsListener(this)).setNegativeButton("否", null).create();
            // Touching outside the prompt does not dismiss it.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            // The button colours are set after show() because AlertDialog's buttons are only
            // available once the dialog has been shown.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }

        // This runs whether or not the prompt appeared, so JPush's own permission request repeats
        // on every initData.
        JPushInterface.requestPermission(this);

        // Requests five runtime permissions at once. Both result callbacks are empty, so granting
        // or denying changes nothing on this screen.
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                    }
                })
                .start();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The views must be bound before initTabs, which sets the adapter on viewPager and colours
        // the home tab.
        ButterKnife.bind(this);
        initTabs();
    }


    private void exit() {
        // Example: a first press at 10000 ms shows the toast and stores 10000. A press at 11500 is
        // 1500 ms later, so the app exits. A press at 12500 instead is 2500 ms later, so it warns
        // again and restarts the window.
        if (System.currentTimeMillis() - clickTime > 2000) {
            ToastUtil.showToast("再次点击返回键，退出当前账号!");
            clickTime = System.currentTimeMillis();
        } else {
            DiabetesApplication.getInstance().exitApp();
        }
    }

    private void initTabs() {
        mFragments = new ArrayList<>();
        fragmentNames[0] = getResources().getString(R.string.home);
        fragmentNames[1] = getResources().getString(R.string.message);
        fragmentNames[2] = getResources().getString(R.string.add);
        fragmentNames[3] = getResources().getString(R.string.tnb_cricle);
        fragmentNames[4] = getResources().getString(R.string.me);

        homeFragment = new HomeFragment();
        tnbCricleFragment = new TnbCircleFragment();
        addPlanFragment = new AddPlanFragment();
        messageFragment = new MessageFragment();
        meFragment = new MeFragment();

        mFragments.add(homeFragment);
        mFragments.add(messageFragment);
        mFragments.add(addPlanFragment);
        mFragments.add(tnbCricleFragment);
        mFragments.add(meFragment);
        // The titles and pages are passed as two parallel lists; index i in fragmentNames names
        // index i in mFragments.
        vpAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentNames, mFragments);
        viewPager.setAdapter(vpAdapter);
        viewPager.setNoScroll(true);
        // A limit of 5 with five pages keeps every page's fragment attached once it has been
        // created, so switching tabs keeps each one's state.
        viewPager.setOffscreenPageLimit(5);


        // Starts on page 0 and marks only the home tab as selected. The other tabs keep their
        // layout icons and colours until a click restyles them.
        viewPager.setCurrentItem(0);
        ivHome.setImageResource(R.mipmap.home_selected);
        tvHome.setTextColor(getResources().getColor(R.color.lightBlue));

    }

    @OnClick({R.id.message_layout, R.id.tnb_crilce_layout, R.id.add_layout, R.id.me_layout, R.id.home_layout})
    public void onViewClicked(View view) {
        try {
            // The clicked view is the join point's single argument. The closure array carries the
            // activity, the view and the join point in the order of onViewClicked_aroundBody0's
            // parameters.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new HomeActivityClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Original body of onViewClicked, run by the aspect's around advice
    static final void onViewClicked_aroundBody0(HomeActivity activity, View view, JoinPoint joinPoint) {
        // Each case gives the clicked tab its selected icon and lightBlue text, resets the other
        // four to their normal icon and lightBlack text, and then shows the page with the matching
        // mFragments index. For example, tnb_crilce_layout sets tnb_cricle_selected and page 3. An
        // id outside these five cases changes nothing.
        switch (view.getId()) {
            case R.id.home_layout:
                activity.ivMsg.setImageResource(R.mipmap.message_normal);
                activity.tvMsg.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivHome.setImageResource(R.mipmap.home_selected);
                activity.tvHome.setTextColor(activity.getResources().getColor(R.color.lightBlue));
                activity.meImage.setImageResource(R.mipmap.me_normal);
                activity.meText.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivCricle.setImageResource(R.mipmap.tnb_cricle_normal);
                activity.tvCricle.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivAdd.setImageResource(R.mipmap.ic_add_plan_normal);
                activity.tvAdd.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.viewPager.setCurrentItem(0);

                break;
            case R.id.message_layout:
                activity.ivMsg.setImageResource(R.mipmap.message_selected);
                activity.tvMsg.setTextColor(activity.getResources().getColor(R.color.lightBlue));
                activity.ivHome.setImageResource(R.mipmap.home_normal);
                activity.tvHome.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.meImage.setImageResource(R.mipmap.me_normal);
                activity.meText.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivCricle.setImageResource(R.mipmap.tnb_cricle_normal);
                activity.tvCricle.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivAdd.setImageResource(R.mipmap.ic_add_plan_normal);
                activity.tvAdd.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.viewPager.setCurrentItem(1);

                break;

            case R.id.add_layout:
                activity.ivMsg.setImageResource(R.mipmap.message_normal);
                activity.tvMsg.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivHome.setImageResource(R.mipmap.home_normal);
                activity.tvHome.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.meImage.setImageResource(R.mipmap.me_normal);
                activity.meText.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivCricle.setImageResource(R.mipmap.tnb_cricle_normal);
                activity.tvCricle.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivAdd.setImageResource(R.mipmap.ic_add_plan);
                activity.tvAdd.setTextColor(activity.getResources().getColor(R.color.lightBlue));
                activity.viewPager.setCurrentItem(2);

                break;

            case R.id.tnb_crilce_layout:
                activity.ivCricle.setImageResource(R.mipmap.tnb_cricle_selected);
                activity.tvCricle.setTextColor(activity.getResources().getColor(R.color.lightBlue));
                activity.ivMsg.setImageResource(R.mipmap.message_normal);
                activity.tvMsg.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivHome.setImageResource(R.mipmap.home_normal);
                activity.tvHome.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.meImage.setImageResource(R.mipmap.me_normal);
                activity.meText.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivAdd.setImageResource(R.mipmap.ic_add_plan_normal);
                activity.tvAdd.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.viewPager.setCurrentItem(3);

                break;
            case R.id.me_layout:
                activity.ivMsg.setImageResource(R.mipmap.message_normal);
                activity.tvMsg.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivHome.setImageResource(R.mipmap.home_normal);
                activity.tvHome.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.meImage.setImageResource(R.mipmap.me_selected);
                activity.meText.setTextColor(activity.getResources().getColor(R.color.lightBlue));
                activity.ivCricle.setImageResource(R.mipmap.tnb_cricle_normal);
                activity.tvCricle.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.ivAdd.setImageResource(R.mipmap.ic_add_plan_normal);
                activity.tvAdd.setTextColor(activity.getResources().getColor(R.color.lightBlack));
                activity.viewPager.setCurrentItem(4);

                break;

        }
    }

    @Override
    public void onBackPressed() {
        // In a full-screen video, back only leaves full screen and the exit logic is skipped.
        if (GSYVideoManager.isFullState(this)) {
            GSYVideoManager.backFromWindowFull(this);
        } else {
            exit();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Running initData again whenever the activity returns from being stopped repeats the
        // permission checks and reloads the tasks.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle step here is passed on to GSYVideoManager's matching static call.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video GSYVideoManager holds once the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void updateDailyTask(DailyTask task) {
        // A null task changes nothing.
        if (task != null) {
            List<DailyTask.Task> poList = task.getPoList();
            int count = 0;
            if (poList != null && poList.size() > 0) {
                for (int i = 0; i < poList.size(); i++) {
                    // TextUtils.isEmpty treats null and "" alike, so only tasks with some plaCod
                    // text are counted. For example, plaCod values "A", "" and null give a count
                    // of 1.
                    if (!TextUtils.isEmpty(poList.get(i).getPlaCod())) {
                        count++;
                    }
                }
            }
            // Any counted task leaves the badge as it is. Only when no task has a plaCod,
            // including when the list is empty or null, is the badge hidden.
            if (count > 0) {
                return;
            }
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFail() {
        // A failed load only shows the network error toast; the badge is left alone.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handles the Yes button of the notification prompt. It holds the activity so the settings
     * page can be opened for it.
     */
    static class NotificationSettingsListener implements
            android.content.DialogInterface.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("HomeActivity.java", NotificationSettingsListener.class);
            // Prepared once when the class loads, and describes the onClick(DialogInterface, int)
            // execution for every button press.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.HomeActivity$1", "android.content.DialogInterface:int", "dialogInterface:i", "", "void"), 116);
        }

        NotificationSettingsListener(HomeActivity homeActivity) {
            this.activity = homeActivity;
        }


        final HomeActivity activity;


        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            try {
                // The int button index is boxed with Conversions.intObject so it can sit among the
                // Object arguments of the join point and the closure.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, dialogInterface, Conversions.intObject(i));
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] args = new Object[]{this, dialogInterface, Conversions.intObject(i), makeJP};
                aspect.aroundClick(new HomeActivity1DialogClickInvoker(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Original body of onClick, run by the aspect's around advice
        static final void onClick_aroundBody0(NotificationSettingsListener homeActivity1_1, DialogInterface dialogInterface, int i, JoinPoint joinPoint) {
            // Opens the app's notification settings page from JPush, using the held activity as
            // the context.
            JPushInterface.goToAppNotificationSettings(homeActivity1_1.activity);
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
