/*
 * Checks the home dashboard for a logged-in user against what the backend answers: the screening
 * result and count, the banner, the message badge, the daily task list and the top knowledge. A
 * screened user gets tasks whose buttons start their screens with a task id built from today's
 * date. An unscreened user gets the screening prompt and no tasks, and every tile and grid cell is
 * tapped and the started screen's class checked. Separate tests cover the prompt shown when
 * notifications are off and the double back press that exits.
 */
package com.health.diabetes.home;

import static com.health.diabetes.AppRun.homeView;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.home.HomeSteps.started;
import static com.health.diabetes.home.HomeSteps.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.BloodSugarActivity;
import com.health.diabetes.ui.activity.ConsultActivity;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.FoodLibraryActivity;
import com.health.diabetes.ui.activity.HealthPathActivity;
import com.health.diabetes.ui.activity.HealthPlanActivity;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.activity.MedicineActivity;
import com.health.diabetes.ui.activity.MessageActivity;
import com.health.diabetes.ui.activity.MoreFunctionActivity;
import com.health.diabetes.ui.activity.OnlineRegistrationActivity;
import com.health.diabetes.ui.activity.PressureActivity;
import com.health.diabetes.ui.activity.PsychologyActivity;
import com.health.diabetes.ui.activity.RiskScreeningActivity1;
import com.health.diabetes.ui.activity.SearchActivity;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The logged-in home dashboard: its content, tiles, grid and daily tasks; the notification prompt; back to exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeDashboardTest {

    /** A screened user: banner, result, count, eleven tasks collapsed to two, top knowledge, unread badge; open tasks open their screens, a done one nothing. */
    @Test
    @SuppressWarnings("unchecked")
    public void screenedUsersDashboardAndDailyTasks() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // Set before the home starts, so the dashboard opens with a screening result.
        AppRun.screened();
        Map<String, Object> weight = AppRun.auth();
        weight.put("diaHei", "170");
        weight.put("diaWei", "65");
        weight.put("tesDat", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // A weight recorded today, matching the weight task that row 3 shows as done.
        AppRun.call("/diabetes/app/patient/addSelfWeight", weight);
        Activity home = HomeSteps.start().get();

        assertEquals("您的筛查结果为:糖尿病", text(homeView(home, R.id.tv_result)));
        // With a result, the screening prompt is hidden.
        assertEquals(View.GONE, homeView(home, R.id.home_screen_layout).getVisibility());
        Object screened = AppRun.result("/diabetes/app/nologin/home/queryScreenCount", new HashMap<String, Object>());
        // The count comes from the backend at check time, so the text is built from whatever
        // number it answers.
        assertEquals("已为" + ((Number) screened).intValue() + "人进行筛查评估", text(homeView(home, R.id.tv_count)));
        ViewPager banner = (ViewPager) ((ViewGroup) homeView(home, R.id.home_banner)).getChildAt(0);
        // The banner view wraps a pager, its first child, which holds two pages here.
        assertEquals(2, banner.getAdapter().getCount());
        final BGABadgeImageView badge = homeView(home, R.id.iv_message);
        // The badge is set after start, so the test waits up to ten seconds for it.
        assertTrue(AppRun.until(badge::isShowBadge, 10000));
        assertEquals("2", badge.getBadgeViewHelper().getBadgeText());

        // Daily tasks: eleven for level 3, two shown, expand and collapse.
        assertEquals("每日任务(11)", text(homeView(home, R.id.tvDayTaskNum)));
        TextView tip = homeView(home, R.id.tvRemainTaskTip);
        ListView tasks = homeView(home, R.id.lvDayTaskList);
        // Nine remain because two of the eleven are shown while collapsed: 11 - 2 = 9.
        assertEquals("剩余9个任务", text(tip));
        // The list's height is what folds it; expanding must raise it and collapsing must restore
        // the same value.
        int collapsed = tasks.getLayoutParams().height;
        tap(tip);
        assertEquals("收起任务", text(tip));
        assertTrue(tasks.getLayoutParams().height > collapsed);
        tap(tip);
        assertEquals("剩余9个任务", text(tip));
        assertEquals(collapsed, tasks.getLayoutParams().height);

        // Task ids are T, today's date as yyyyMMdd, a dash and a number; rows 0 and 2 carry 1 and
        // 3.
        String today = "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-";
        View fasting = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("空腹血糖", text(fasting.findViewById(R.id.tvTaskDesc)));
        assertEquals("去完成", text(fasting.findViewById(R.id.btnGoToFinish)));
        tap(fasting.findViewById(R.id.btnGoToFinish));
        Intent sugar = started(BloodSugarActivity.class);
        assertEquals(today + "1", sugar.getStringExtra("taskId"));
        assertEquals("0", sugar.getStringExtra("isLimosis"));
        View pressure = tasks.getAdapter().getView(2, null, tasks);
        assertEquals("血压", text(pressure.findViewById(R.id.tvTaskDesc)));
        tap(pressure.findViewById(R.id.btnGoToFinish));
        Intent bp = started(PressureActivity.class);
        assertEquals(today + "3", bp.getStringExtra("taskId"));
        // The pressure task asks its screen to show the task tip.
        assertTrue(bp.getBooleanExtra("showTaskTip", false));
        View done = tasks.getAdapter().getView(3, null, tasks);
        assertEquals("体重", text(done.findViewById(R.id.tvTaskDesc)));
        assertEquals("已完成", text(done.findViewById(R.id.btnGoToFinish)));
        // Called without asserting its return value; the check is that no screen starts.
        done.findViewById(R.id.btnGoToFinish).performClick();
        assertNull(AppRun.nextIntent(0));

        // Knowledge: the backend's top articles by recognition, at most five, articles and videos only.
        Map<String, Object> byRecognition = new HashMap<>();
        byRecognition.put("type", "");
        byRecognition.put("byRecognition", "1");
        List<Map<String, Object>> top = (List<Map<String, Object>>) AppRun.result(
                "/diabetes/app/nologin/home/selectHomeKnowledgeList", byRecognition);
        int shown = 0;
        // Counts the first five, leaving out form "2"; five articles with one of form 2 give 4
        // rows.
        for (int i = 0; i < Math.min(5, top.size()); i++) {
            shown += "2".equals(top.get(i).get("form")) ? 0 : 1;
        }
        RecyclerView knowledge = homeView(home, R.id.swipe_target);
        assertEquals(shown, knowledge.getAdapter().getItemCount());
        tap(row(knowledge, 0));
        assertTrue(started(KnowledgeDetailActivity.class).getStringExtra("data")
                .endsWith("knowledgeFlow=" + top.get(0).get("knowledgeFlow")));

        // The banner's first notice opens its notice page.
        banner.getAdapter().instantiateItem(banner, 0);
        tap(banner.getChildAt(banner.getChildCount() - 1));
        Intent notice = started(KnowledgeDetailActivity.class);
        assertTrue(notice.getStringExtra("data").endsWith("notice.html?notCod=N001"));
        assertEquals(1, notice.getIntExtra("type", 0));

        // Screened already: the screening tile asks first.
        tap(homeView(home, R.id.risk_screening_layout));
        // For a screened user, the tap starts nothing until the dialog is confirmed.
        assertNull(AppRun.nextIntent(0));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.confirm));
        started(RiskScreeningActivity1.class);
        // The confirm both starts screening and closes the dialog.
        assertFalse(ask.isShowing());
    }

    /** A user not yet screened: the prompt, no tasks, no badge; every tile and grid entry opens its screen. */
    @Test
    public void unscreenedUserAndEveryEntry() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        Activity home = HomeSteps.start().get();
        // No dialog shows at start here, unlike the notifications-off test below.
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals("您还未进行筛查", text(homeView(home, R.id.tv_result)));
        assertEquals("您暂时没有每日任务，请先完成筛查", text(homeView(home, R.id.tvDayTaskNum)));
        // With no screening, the task list is gone rather than empty.
        assertEquals(View.GONE, homeView(home, R.id.lvDayTaskList).getVisibility());
        assertFalse(((BGABadgeImageView) homeView(home, R.id.iv_message)).isShowBadge());
        tap(homeView(home, R.id.home_screen_layout));
        started(RiskScreeningActivity1.class);

        int[] tiles = {R.id.risk_screening_layout, R.id.health_plan_layout, R.id.blood_sugar_layout, R.id.science_diet_layout,
                R.id.food_library_layout, R.id.online_registration_layout, R.id.consult_layout, R.id.path_layout,
                R.id.tvMedicineRemind, R.id.tvSearch, R.id.message_layout};
        Class<?>[] screens = {RiskScreeningActivity1.class, HealthPlanActivity.class, BloodSugarActivity.class, FoodActivity.class,
                FoodLibraryActivity.class, OnlineRegistrationActivity.class, ConsultActivity.class, HealthPathActivity.class,
                MedicineActivity.class, SearchActivity.class, MessageActivity.class};
        // Tiles and screens are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < tiles.length; i++) {
            tap(homeView(home, tiles[i]));
            started(screens[i]);
        }

        // The grid: the first seven functions by default, then 更多.
        GridView grid = homeView(home, R.id.gvHomeFunctionModule);
        String[] names = {"风险筛查", "健康计划", "科学饮食", "智能咨询", "路径跟踪", "心理健康", "用药提醒", "更多"};
        Class<?>[] opens = {RiskScreeningActivity1.class, HealthPlanActivity.class, FoodActivity.class, ConsultActivity.class,
                HealthPathActivity.class, PsychologyActivity.class, MedicineActivity.class, MoreFunctionActivity.class};
        // Seven default functions and the 更多 cell.
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvItemTitle)));
            tapItem(grid, i);
            started(opens[i]);
        }
    }

    /** Notifications switched off: the prompt offers this app's notification settings. */
    @Test
    public void notificationsOffOffersSettings() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow notification manager reports notifications off before start, so the prompt is
        // shown at start.
        shadowOf(nm).setNotificationsEnabled(false);
        HomeSteps.start();
        // The prompt is the latest dialog, cast to the support AlertDialog so its buttons can be
        // read.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("通知权限未打开，是否前去打开?", text(prompt.findViewById(android.R.id.message)));
        // The positive button leads to this app's notification settings page.
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = AppRun.nextIntent(3000);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings page is opened for this app's package, passed in the standard extra.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** Back shows the hint; a second back within two seconds exits; one after two seconds only hints again. */
    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        HomeActivity home = HomeSteps.start().get();
        // The first back only shows the hint.
        home.onBackPressed();
        assertEquals("再次点击返回键，退出当前账号!", ShadowToast.getTextOfLatestToast());
        // 2100 ms is just over the two-second window, so the next back only hints again: two
        // toasts, no exit.
        AppRun.idle(2100);
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // This back comes right after the previous hint, inside two seconds, so the process is
        // killed.
        home.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
