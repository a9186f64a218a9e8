/*
 * Robolectric tests open the web-based screens from their entries on the Me and home tabs and
 * check the address each one loads. walksItsHistory then runs the same walk on any of them. It
 * follows a link through the page's WebViewClient, backs out to the first page, and backs once
 * more to close the screen. The test pushes history entries itself, and back() finds the view's
 * key listener by reflection and calls it before the activity sees the key.
 */
package com.health.diabetes.screen;

import static com.health.diabetes.AppRun.auth;
import static com.health.diabetes.AppRun.prefs;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.screen.ScreenSteps.backKey;
import static com.health.diabetes.screen.ScreenSteps.opened;
import static com.health.diabetes.screen.ScreenSteps.tab;
import static com.health.diabetes.screen.ScreenSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HealthRecordActivity;
import com.health.diabetes.ui.activity.HealthyMonthWebReportActivity;
import com.health.diabetes.ui.activity.MyAppointmentActivity;
import com.health.diabetes.ui.activity.OnlineRegistrationActivity;
import com.health.diabetes.ui.fragment.HomeFragment;
import com.health.diabetes.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** The web screens: each opens from its entry with its page, follows a link inside, and the back key walks the history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {

    /** The page is in the history, a link loads in the same view, back returns to the page and then leaves the screen. */
    private static void walksItsHistory(Activity screen, int webId, String link) throws Exception {
        // first is the address the screen loaded on opening; pushing it into history gives back an
        // entry to return to.
        WebView web = screen.findViewById(webId);
        ShadowWebView page = shadowOf(web);
        String first = page.getLastLoadedUrl();
        page.pushEntryToHistory(first);
        // true means the screen's client handled the link itself, here by loading it in this same
        // view.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, page.getLastLoadedUrl());
        // With both entries in history, the first back should return to first and keep the screen
        // open. The second, with nothing left, should reach the activity and finish it.
        page.pushEntryToHistory(link);
        back(screen, web);
        assertEquals(first, web.getOriginalUrl());
        assertFalse(screen.isFinishing());
        back(screen, web);
        assertTrue(screen.isFinishing());
    }

    /**
     * The back key while the person is on the page: a key listener on the WebView gets it first (as View.dispatchKeyEvent
     * does on a device; Robolectric's WebView hands keys to no listener), and what it leaves goes to the screen.
     */
    private static void back(Activity screen, WebView web) throws Exception {
        // mListenerInfo stays null until some listener is set on the view, so the key listener is
        // read from it only when present.
        Field infoField = View.class.getDeclaredField("mListenerInfo");
        infoField.setAccessible(true);
        Object info = infoField.get(web);
        View.OnKeyListener onPage = null;
        if (info != null) {
            Field listener = info.getClass().getDeclaredField("mOnKeyListener");
            listener.setAccessible(true);
            onPage = (View.OnKeyListener) listener.get(info);
        }
        // A listener that returns true has consumed the key; otherwise, or with no listener, the
        // key goes to the activity as a down and up pair.
        if (onPage == null || !onPage.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            backKey(screen);
        }
        AppRun.idle(0);
    }

    /**
     * The address last loaded in the view, as Robolectric's shadow recorded it.
     */
    private static String url(Activity screen, int webId) {
        return shadowOf((WebView) screen.findViewById(webId)).getLastLoadedUrl();
    }

    @Test
    public void healthRecordAndAppointmentsFromTheMeTab() throws Exception {
        AppRun.backend();
        String iden = AppRun.loggedIn();
        Activity home = AppRun.home(10000);
        tap(ScreenSteps.meTab(home).findViewById(R.id.health_record_layout));
        Activity record = opened(HealthRecordActivity.class);
        // The record page is addressed by the user's id number and the stored name, URL-encoded.
        assertEquals("https://records.example:8085/healthFileApp/index?idnum=" + iden + "&name="
                + Uri.encode(prefs().getString("name", "")), url(record, R.id.web_view));
        walksItsHistory(record, R.id.web_view, "https://records.example:8085/healthFileApp/detail?idnum=" + iden);

        // Home still holds the Me tab after the record screen closed, so its appointment entry is
        // tapped directly.
        tap(tab(home, MeFragment.class).findViewById(R.id.my_appointment_layout));
        Activity appointments = opened(MyAppointmentActivity.class);
        assertEquals("http://hospital-portal.example/wx12320/my_reserves?code=YOUR_AUTH_CODE&state=", url(appointments, R.id.wvWbView));
        walksItsHistory(appointments, R.id.wvWbView, "http://hospital-portal.example/wx12320/reserve_detail");
    }

    @Test
    public void onlineRegistrationFromTheHomeGrid() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        Activity home = AppRun.home(10000);
        tap(tab(home, HomeFragment.class).findViewById(R.id.online_registration_layout));
        Activity registration = opened(OnlineRegistrationActivity.class);
        assertEquals("http://hospital-portal.example/wx12320/select_hospital", url(registration, R.id.wvWbView));
        walksItsHistory(registration, R.id.wvWbView, "http://hospital-portal.example/wx12320/select_doctor");
    }

    /** A screened user's last daily task is the monthly report, for today's task and the stored login. */
    @Test
    public void monthlyReportFromTheDailyTask() throws Exception {
        // addScreen with diaMed "1" makes this user screened, which puts the monthly report among
        // the daily tasks.
        AppRun.backend();
        String iden = AppRun.loggedIn();
        Map<String, Object> p = auth();
        p.put("diaHei", "170");
        p.put("diaWei", "65");
        p.put("bldFst", "5.0");
        p.put("diaMed", "1");
        AppRun.call("/diabetes/app/patient/addScreen", p);
        Activity home = AppRun.home(10000);
        ListView tasks = tab(home, HomeFragment.class).findViewById(R.id.lvDayTaskList);
        // The report is expected as the final task in the list.
        int last = tasks.getAdapter().getCount() - 1;
        // The row is built straight from the adapter, since the list's children were never laid
        // out.
        View task = tasks.getAdapter().getView(last, null, tasks);
        assertEquals("月度健康报告", text(task.findViewById(R.id.tvTaskDesc)));
        tap(task.findViewById(R.id.btnGoToFinish));
        Activity report = opened(HealthyMonthWebReportActivity.class);
        // The task id is built from today's date in yyyyMMdd form.
        String taskId = "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-11";
        // The report address carries the task id, the stored token and the id number loggedIn
        // returned.
        assertEquals("https://reports.example:8085/diabetes/hospital/healthMonthReport.html?taskId=" + taskId
                + "&token=" + prefs().getString("token", "") + "&pplIdn=" + iden, url(report, R.id.web_month_report));
        walksItsHistory(report, R.id.web_month_report, "https://reports.example:8085/diabetes/hospital/healthMonthDetail.html");
    }
}
