package com.health.diabetes.plan;

import static com.health.diabetes.AppRun.fragment;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.plan.PlanSteps.openFromHome;
import static com.health.diabetes.plan.PlanSteps.pickTime;
import static com.health.diabetes.plan.PlanSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.receiver.AlarmReceiver;
import com.health.diabetes.ui.activity.AlarmActivity;
import com.health.diabetes.ui.activity.HealthPlanActivity;
import com.health.diabetes.ui.fragment.HealthPlanMedicationFragment;
import com.health.diabetes.ui.fragment.HealthPlanSportFragment;
import com.health.diabetes.util.CalendarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** Reminders from the plan's tabs (AlarmActivity, the calendar events) and the alarm notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReminderTest {

    /** Medication tab: add a Sunday reminder, see it listed, edit its time (Sunday kept), delete it; the calendar follows, and keeps the user's own event. */
    @Test
    public void medicationReminderAddEditDelete() throws Exception {
        View tab = planTab(HealthPlanMedicationFragment.class);
        RecyclerView list = tab.findViewById(R.id.swipe_target);
        // The device's calendar, which the reminders go to, already holds an event of the user's own.
        ContentValues own = new ContentValues();
        own.put(CalendarContract.Events.CALENDAR_ID, CalendarUtils.getCalendarAccount(tab.getContext()));
        own.put(CalendarContract.Events.TITLE, "复诊");
        calendar.insert(CalendarContract.Events.CONTENT_URI, own);

        tap(tab.findViewById(R.id.set_alarm_btn));
        save(started(AlarmActivity.class), 21, 30, R.id.tv_sunday);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        View item = listed(list, "21:30");
        assertEquals("用药", text(item.findViewById(R.id.tv_name)));
        assertEquals("星期日", text(item.findViewById(R.id.tv_type)));
        event(21, 30, "BYDAY=SU");

        // Editing keeps the medication type and the Sunday the reminder was saved with.
        tap(item.findViewById(R.id.content_layout));
        Intent edit = started(AlarmActivity.class);
        assertEquals("6", edit.getStringExtra("type"));
        save(edit, 7, 5, 0);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        item = listed(list, "07:05");
        assertEquals("星期日", text(item.findViewById(R.id.tv_type)));
        Map<String, Object> clock = clocks("6").get(0);
        assertEquals("用药", clock.get("tskNam"));
        assertEquals("星期日", clock.get("tskWek"));
        event(7, 5, "BYDAY=SU");

        tap(item.findViewById(R.id.tv_delete));
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 0, 5000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(clocks("6").isEmpty());
    }

    /** A one-off reminder (no weekday) is for today: a time already past on the 24-hour clock is refused, a later one saved. */
    @Test
    public void oneOffReminderMustNotBeInThePast() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The clock reads 15:xx here, where a 12-hour reading (03:xx) would let 13:00 pass.
        int offset = 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 14 ? offset - 24 : offset)));
        try {
            View tab = planTab(HealthPlanSportFragment.class);
            tap(tab.findViewById(R.id.set_alarm_btn));
            Intent add = started(AlarmActivity.class);
            assertEquals("5", add.getStringExtra("type"));
            Activity alarm = AppRun.open(add);
            tap(alarm.findViewById(R.id.save));
            assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
            tap(alarm.findViewById(R.id.tv_time));
            pickTime(13, 0);
            tap(alarm.findViewById(R.id.save));
            assertEquals("您的当日闹钟时间不合理", ShadowToast.getTextOfLatestToast());
            AppRun.idle(300);
            assertFalse(alarm.isFinishing());
            assertTrue(clocks("5").isEmpty());

            save(add, 23, 30, 0);
            View item = listed(tab.findViewById(R.id.swipe_target), "23:30");
            assertEquals("运动", text(item.findViewById(R.id.tv_name)));
            assertEquals("今天", text(item.findViewById(R.id.tv_type)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** An alarm broadcast to AlarmReceiver posts its notification on the alarm channel. */
    @Test
    public void alarmBroadcastPostsItsNotification() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("alarmName", "用药")
                .putExtra("describe", "用药时间到啦").putExtra("id", 6));
        AppRun.idle(0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(6);
        assertEquals("用药", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("用药时间到啦", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("alarm", posted.getChannelId());
        assertEquals("alarm", manager.getNotificationChannel("alarm").getId());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    /** The device's calendar, which the reminders write to. */
    private PlanSteps.CalendarStore calendar;

    /** A screened user's health plan, opened from the home tile, on the tab of this fragment type. */
    private View planTab(Class<? extends Fragment> type) throws Exception {
        calendar = PlanSteps.calendar();
        AppRun.backend();
        AppRun.loggedIn();
        AppRun.screened();
        Activity plan = openFromHome(PlanSteps.start(), R.id.health_plan_layout, HealthPlanActivity.class);
        TabLayout tabs = plan.findViewById(R.id.health_plan_tab);
        assertTrue(AppRun.until(() -> tabs.getTabCount() == 6, 8000));
        AppRun.idle(300);
        return fragment(plan, type).getView();
    }

    /** Opens the reminder screen, picks the time, toggles a weekday (0: none) and saves; the screen closes. */
    private static void save(Intent intent, int hour, int minute, int day) throws Exception {
        Activity alarm = AppRun.open(intent);
        tap(alarm.findViewById(R.id.tv_time));
        pickTime(hour, minute);
        if (day != 0) {
            tap(alarm.findViewById(day));
        }
        tap(alarm.findViewById(R.id.save));
        assertTrue(AppRun.until(alarm::isFinishing, 5000));
    }

    /** Waits for the tab's list to show one reminder at this time; gives its row. */
    private static View listed(RecyclerView list, String time) throws Exception {
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && time.equals(text(row(list, 0).findViewById(R.id.tv_time))), 5000));
        return row(list, 0);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> clocks(String type) throws Exception {
        Map<String, Object> p = AppRun.auth();
        p.put("tskTyp", type);
        return (List<Map<String, Object>>) AppRun.call("/diabetes/app/patient/selectTaskClock", p).get("list");
    }

    /** The calendar holds the user's own event and one more, the medication reminder at this time of day, repeating on the weekday. */
    private void event(int hour, int minute, String rule) {
        List<ContentValues> events = calendar.rows(CalendarContract.Events.CONTENT_URI);
        assertEquals(2, events.size());
        assertEquals("复诊", events.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals("用药", events.get(1).getAsString(CalendarContract.Events.TITLE));
        assertTrue(events.get(1).getAsString(CalendarContract.Events.RRULE).contains(rule));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(events.get(1).getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(hour * 60 + minute, start.get(Calendar.HOUR_OF_DAY) * 60 + start.get(Calendar.MINUTE));
    }
}
