/*
 * A Robolectric test starts the app as a guest and checks the home tab of the not-logged-in main
 * screen against the backend's public home calls. It waits for the screening count and the notice
 * banner to load and compares them with the same calls made directly. It then checks the day task
 * list, its expand tip and where a task's button leads.
 */
package com.health.diabetes.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.activity.LoginActivity;
import com.health.diabetes.ui.activity.UnLoginMainActivity;
import com.health.diabetes.ui.fragment.UnLoginHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The guest home tab: notices and the screening count from the backend, and the guest day tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuestHomeTest {

    @SuppressWarnings("unchecked")
    @Test
    public void noticesScreeningCountAndDayTasks() throws Exception {
        UnLoginMainActivity main = GuestMainTest.startAsGuest();
        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The loop keeps the view of the last UnLoginHomeFragment among the manager's
            // fragments.
            home = fragment instanceof UnLoginHomeFragment ? fragment.getView() : home;
        }
        final TextView count = (TextView) home.findViewById(R.id.tv_count);
        // The banner's first child is taken as its ViewPager, whose adapter appears once the
        // notices load.
        final ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        assertTrue(AppRun.until(() -> count.length() > 0 && banner.getAdapter() != null, 10000));

        // The count shown must match the backend's own answer, not a fixed number.
        int screened = ((Number) AppRun.result("/diabetes/app/nologin/home/queryScreenCount", new HashMap<String, Object>())).intValue();
        assertEquals("已为" + screened + "人进行筛查评估", count.getText().toString());
        List<Map<String, Object>> notices = (List<Map<String, Object>>)
                AppRun.result("/diabetes/app/nologin/home/querySNoticeList", new HashMap<String, Object>());
        assertEquals(notices.size(), banner.getAdapter().getCount());
        // The first notice is expected to be of type "1". Tapping its page opens
        // KnowledgeDetailActivity with an address ending in that notice's notCod.
        assertEquals("1", notices.get(0).get("notTyp"));
        banner.getChildAt(0).performClick();
        Intent notice = AppRun.nextIntent(0);
        assertEquals(KnowledgeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getStringExtra("data").endsWith("notice.html?notCod=" + notices.get(0).get("notCod")));

        ListView tasks = (ListView) home.findViewById(R.id.lvDayTaskList);
        TextView tip = (TextView) home.findViewById(R.id.tvRemainTaskTip);
        // Six task rows exist while the tip counts four as remaining.
        assertEquals(6, tasks.getCount());
        assertEquals("剩余4个任务", tip.getText().toString());
        int collapsed = tasks.getLayoutParams().height;
        // Tapping the tip expands the list: the tip turns to a collapse label and the list grows
        // to more than twice its collapsed height.
        tip.performClick();
        AppRun.idle(0);
        assertEquals("收起任务", tip.getText().toString());
        assertTrue(tasks.getLayoutParams().height > 2 * collapsed);
        assertEquals("测量空腹血糖", ((TextView) tasks.getChildAt(0).findViewById(R.id.tvTaskDesc)).getText().toString());
        // The sixth task's button asks a guest to log in.
        assertEquals("去登录", ((Button) tasks.getChildAt(5).findViewById(R.id.btnGoToFinish)).getText().toString());

        // A guest who taps even the first task's button is sent to LoginActivity.
        tasks.getChildAt(0).findViewById(R.id.btnGoToFinish).performClick();
        assertEquals(LoginActivity.class.getName(), AppRun.nextIntent(0).getComponent().getClassName());
    }
}
