/*
 * Sets up the backend, login and screening, starts home, and waits for the unread badge on the
 * message icon. It then opens the message list by building MessageActivity from the intent home
 * started, pausing and stopping the kept home controller around it. The two rows are checked:
 * consult is empty with no badge, and the guide carries today's date and a badge of "2". Tapping
 * both rows clears the guide badge and opens HealthGuideActivity. Its two items are compared with
 * what the backend returns, and the backend's unread count must be 0. Restarting home at the end
 * must hide the badge.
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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HealthGuideActivity;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.KnowledgeDetailActivity;
import com.health.diabetes.ui.activity.MessageActivity;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Messages: the list with its counts; the health guide with the doctor's text and articles; read messages leave the badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void messagesAndHealthGuide() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // All three setup calls must run before HomeSteps.start, which reads the stored login.
        AppRun.screened();
        ActivityController<HomeActivity> home = HomeSteps.start();
        final BGABadgeImageView badge = homeView(home.get(), R.id.iv_message);
        assertTrue(AppRun.until(badge::isShowBadge, 10000));
        tap(homeView(home.get(), R.id.message_layout));
        // Pause before building the next screen and stop after it, in the order Android uses when
        // one activity starts another; the controller is kept so home can be restarted at the end.
        home.pause();
        final Activity messages = Robolectric.buildActivity(MessageActivity.class, started(MessageActivity.class)).setup().get();
        home.stop();
        final ListView list = messages.findViewById(R.id.lvMessageList);
        // The list's adapter is set only once the backend answers, so nothing reads rows until it
        // exists.
        assertTrue(AppRun.until(() -> list.getAdapter() != null, 10000));

        View consult = list.getAdapter().getView(0, null, list);
        assertEquals("咨询消息", text(consult.findViewById(R.id.tvMessageTitle)));
        assertEquals("暂时没有消息", text(consult.findViewById(R.id.tvMessageContent)));
        assertFalse(((BGABadgeLinearLayout) consult.findViewById(R.id.llMessageItem)).isShowBadge());
        View guide = list.getAdapter().getView(1, null, list);
        assertEquals("健康指导", text(guide.findViewById(R.id.tvMessageTitle)));
        assertTrue(text(guide.findViewById(R.id.tvMessageContent)).startsWith("为您推送"));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1; month and day are not zero-padded, so the
        // fifth day of the third month reads "3月5日".
        assertEquals((now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日", text(guide.findViewById(R.id.tvMessageDate)));
        BGABadgeLinearLayout count = guide.findViewById(R.id.llMessageItem);
        // The badge count of 2 matches the two items the health guide must list further down.
        assertEquals("2", count.getBadgeViewHelper().getBadgeText());

        // Row 1 is fetched again after the taps, because the view taken earlier is a snapshot made
        // before the badge was cleared.
        tapItem(list, 0);
        tapItem(list, 1);
        guide = list.getAdapter().getView(1, null, list);
        assertFalse(((BGABadgeLinearLayout) guide.findViewById(R.id.llMessageItem)).isShowBadge());
        Activity guidance = AppRun.open(started(HealthGuideActivity.class));
        final RecyclerView items = guidance.findViewById(R.id.swipe_target);
        // The guide list fills asynchronously; the wait ends only once exactly two items are
        // present.
        assertTrue(AppRun.until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2, 10000));

        // Newest first: the pushed articles, then the doctor's text; the backend now holds them read.
        Map<String, Object> pplIdn = AppRun.auth();
        // Index 1 of the backend's list is compared with the screen's row 1 (the doctor's text),
        // and index 0 with row 0 (the articles), so both lists must share one order.
        List<Map<String, Object>> sent = (List<Map<String, Object>>) AppRun.result("/diabetes/api/tidings/queryMManagePlanList", pplIdn);
        // Opening the guide must have marked the messages read on the backend, so its unread count
        // drops to 0.
        assertEquals(0, ((Number) AppRun.result("/diabetes/api/tidings/queryTidingsCount", pplIdn)).intValue());
        View text = row(items, 1);
        assertEquals(sent.get(1).get("intDes"), text(text.findViewById(R.id.tvGuideSuggestion)));
        assertEquals(sent.get(1).get("docNam"), text(text.findViewById(R.id.tvDoctorName)));
        ListView articles = row(items, 0).findViewById(R.id.lv_msg);
        Map<String, Object> article = ((List<Map<String, Object>>) sent.get(0).get("knowledgeBaseList")).get(0);
        assertEquals(article.get("title"), text(articles.getAdapter().getView(0, null, articles).findViewById(R.id.tv_title)));
        tapItem(articles, 0);
        // The article's "data" extra must end with its knowledgeFlow value taken from the
        // backend's knowledgeBaseList.
        assertTrue(started(KnowledgeDetailActivity.class).getStringExtra("data").endsWith("knowledgeFlow=" + article.get("knowledgeFlow")));

        // Back home, the unread badge is gone.
        home.restart().resume();
        // restart().resume() runs home's restart, start and resume steps; the badge refresh is
        // asynchronous, so this polls until it hides.
        assertTrue(AppRun.until(() -> !badge.isShowBadge(), 10000));
    }
}
