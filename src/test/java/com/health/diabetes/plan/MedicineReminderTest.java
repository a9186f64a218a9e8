/*
 * Drives the medicine-reminder screens under Robolectric against the backend that AppRun.backend
 * sets up, and checks both what the list, add and detail screens show and what the server holds
 * after each save or delete. Each test reaches the reminder list from the home activity.
 * reminders() starts the app only on its first call in a test and keeps that activity in home for
 * later calls. The add screen's intent is captured once and reopened for each attempt, so every
 * attempt starts from a new screen. stored() reads the server's list, so each test can check what
 * was persisted, not only what was shown.
 */
package com.health.diabetes.plan;

import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.plan.PlanSteps.openFromHome;
import static com.health.diabetes.plan.PlanSteps.pickTime;
import static com.health.diabetes.plan.PlanSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.AddMedicineRemindActivity;
import com.health.diabetes.ui.activity.MedicineActivity;
import com.health.diabetes.ui.activity.MedicineRemindDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Medicine reminders from the home screen: the list, adding with its checks, editing times and weekdays, deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedicineReminderTest {

    /**
     * JUnit makes a new instance for each test, so this starts null in every test and the first
     * reminders() call fills it.
     */
    private Activity home;

    /** Add a reminder with two times on Monday and Friday, see it listed, drop a time and move a day, then delete it. */
    @Test
    public void addListEditDelete() throws Exception {
        Activity remind = reminders();
        // The list starts empty, and the no-data view being shown confirms it has loaded before
        // add is tapped.
        assertTrue(AppRun.until(() -> remind.findViewById(R.id.auto_history_treatment_no_data).isShown(), 5000));
        // addScreen also asserts that the list finishes, so the list is later reached through
        // reminders() again rather than reused.
        Activity add = AppRun.open(addScreen(remind));
        ((TextView) add.findViewById(R.id.etMedicineName)).setText("二甲双胍");
        // The screen starts with one default time, 08:00 at position 0; this tap appends 09:00 at
        // position 1, which the picker then changes to 20:15.
        tap(add.findViewById(R.id.tvAddTime));
        ListView times = add.findViewById(R.id.lvRemindTime);
        assertEquals("09:00", time(times, 1));
        // The row view is built from the adapter, and tapping its time field opens the dialog that
        // pickTime finds as the latest dialog.
        tap(times.getAdapter().getView(1, null, times).findViewById(R.id.tvRemindTime));
        pickTime(20, 15);
        tap(add.findViewById(R.id.tvEveryMonday));
        tap(add.findViewById(R.id.tvEveryFriday));
        tap(add.findViewById(R.id.btnSaveChange));
        assertTrue(AppRun.until(add::isFinishing, 5000));
        assertEquals("添加用药提醒成功！", ShadowToast.getTextOfLatestToast());

        ListView list = reminders().findViewById(R.id.lvMedicineRemind);
        // The list activity loads from the server, so its count is polled until the one saved
        // reminder appears.
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("二甲双胍", text(item.findViewById(R.id.tvMedicineName)));
        // Times are joined with ';' in list order, with the default 08:00 first. Each weekday ends
        // in ';', so two days leave a trailing separator.
        assertEquals("08:00;20:15", text(item.findViewById(R.id.tvRemindTime)));
        assertEquals("每周一;每周五;", text(item.findViewById(R.id.tvRemindWeek)));

        // The started intent is kept in open so the same reminder can be reopened after the edit.
        list.performItemClick(item, 0, 0);
        Intent open = started(MedicineRemindDetailActivity.class);
        Activity detail = AppRun.open(open);
        ListView detailTimes = detail.findViewById(R.id.lvRemindTime);
        assertTrue(AppRun.until(() -> detailTimes.getAdapter() != null, 5000));
        assertEquals("二甲双胍", text(detail.findViewById(R.id.etMedicineName)));
        assertEquals(2, detailTimes.getAdapter().getCount());
        assertTrue(detail.findViewById(R.id.tvEveryMonday).isSelected());
        assertTrue(detail.findViewById(R.id.tvEveryFriday).isSelected());
        // Deleting row 0 removes 08:00 from the adapter at once, before any save, leaving only
        // 20:15.
        tap(detailTimes.getAdapter().getView(0, null, detailTimes).findViewById(R.id.tvDeleteTime));
        assertEquals(1, detailTimes.getAdapter().getCount());
        // Tapping a selected day clears it and tapping an unselected day selects it, so Monday
        // stays and Friday is replaced by Sunday, as the stored tskWek below confirms.
        tap(detail.findViewById(R.id.tvEveryFriday));
        tap(detail.findViewById(R.id.tvEverySunday));
        tap(detail.findViewById(R.id.btnSaveChange));
        assertTrue(AppRun.until(detail::isFinishing, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reads the first reminder the server returns, so the edit is checked as persisted, not
        // only as shown.
        Map<String, Object> saved = stored().get(0);
        assertEquals("20:15", saved.get("tskTim"));
        assertEquals("每周一;每周日;", saved.get("tskWek"));

        Activity again = AppRun.open(open);
        // Polling on the first time reading 20:15 waits for the detail to load; time() returns ""
        // until then, so the poll never throws.
        assertTrue(AppRun.until(() -> "20:15".equals(time(again.findViewById(R.id.lvRemindTime), 0)), 5000));
        tap(again.findViewById(R.id.btnDelete));
        assertTrue(AppRun.until(again::isFinishing, 5000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());
    }

    /** Each check of the add screen has its message; the server refuses a second reminder for the same medicine, and the screen stays for a retry. */
    @Test
    public void addChecks() throws Exception {
        // One intent serves every attempt below; each call to refused opens it as a new add
        // screen.
        Intent intent = addScreen(reminders());
        // No attempt selects a weekday, so the length, empty-name and no-time checks must each
        // fire before the weekday check. The name here has fourteen characters, over the twelve
        // the message allows.
        refused(intent, "这个药品的名字写得实在太长了", 1, "最多只能输入12个字");
        refused(intent, "", 1, "请输入药品名称！");
        refused(intent, "阿卡波糖", 0, "请添加用药时间！");
        // The last refused screen is kept, and a second save tapped on it right away gets the busy
        // message instead of the weekday check again.
        Activity add = refused(intent, "阿卡波糖", 1, "请选择提醒时间段");
        tap(add.findViewById(R.id.btnSaveChange));
        assertEquals("正在保存，请稍后重试", ShadowToast.getTextOfLatestToast());

        add = AppRun.open(intent);
        // Nine more adds on top of the default give ten rows. With 08:00 at index 0 and 09:00 at
        // index 1, the expected time at index 9 is 17:00, one hour per step.
        for (int i = 1; i < 10; i++) {
            tap(add.findViewById(R.id.tvAddTime));
        }
        ListView times = add.findViewById(R.id.lvRemindTime);
        assertEquals(10, times.getAdapter().getCount());
        assertEquals("17:00", time(times, 9));
        // An eleventh add is refused with a toast, and the count stays at 10.
        tap(add.findViewById(R.id.tvAddTime));
        assertEquals("最多只能添加10条", ShadowToast.getTextOfLatestToast());
        assertEquals(10, times.getAdapter().getCount());

        // Creates a reminder for the same medicine directly on the server, so the save below
        // collides with it.
        Map<String, Object> first = AppRun.auth();
        first.put("medNam", "阿卡波糖");
        first.put("tskTim", "07:00");
        first.put("tskWek", "每周三;");
        AppRun.call("/diabetes/api/tidings/addPTaskCpd", first);
        ((TextView) add.findViewById(R.id.etMedicineName)).setText("阿卡波糖");
        tap(add.findViewById(R.id.tvEveryWednesday));
        tap(add.findViewById(R.id.btnSaveChange));
        // The refusal comes back from the server, so the toast is polled. String.valueOf turns a
        // missing toast into "null" instead of failing on null.
        assertTrue(AppRun.until(() -> "该药品的提醒已存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        // After a short idle the screen must still be open, its latest dialog closed, and the
        // server must hold only the one reminder made directly.
        AppRun.idle(300);
        assertFalse(add.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, stored().size());
    }

    /** A reminder removed meanwhile (on another device) fails to load: its screen refuses to save or add times. */
    @Test
    public void reminderThatFailedToLoadIsNotSaved() throws Exception {
        AppRun.backend();
        Map<String, Object> p = new HashMap<>();
        p.put("pplIdn", AppRun.loggedIn());
        p.put("medNam", "格列美脲");
        p.put("tskTim", "08:00");
        p.put("tskWek", "每周一;");
        // The reminder exists on the server before the app starts, so the list loads it as its
        // single row.
        AppRun.call("/diabetes/api/tidings/addPTaskCpd", p);
        home = PlanSteps.start();
        ListView list = openFromHome(home, R.id.tvMedicineRemind, MedicineActivity.class).findViewById(R.id.lvMedicineRemind);
        assertTrue(AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
        // Deleting it after the list has loaded leaves a stale row, and opening that row makes the
        // detail's load fail.
        AppRun.call("/diabetes/api/tidings/deletePTaskCpd", p);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = AppRun.open(started(MedicineRemindDetailActivity.class));
        assertTrue(AppRun.until(() -> "提醒不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        // Both save and add-time are refused with the load-error toast, read right after each tap.
        tap(detail.findViewById(R.id.btnSaveChange));
        assertEquals("数据加载错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.tvAddTime));
        assertEquals("数据加载错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        AppRun.idle(300);
        assertFalse(detail.isFinishing());
        assertTrue(stored().isEmpty());
    }

    /** Opens the medicine reminders from the home screen (logging in and starting the app the first time). */
    private Activity reminders() throws Exception {
        // Only the first call in a test sets up the backend, logs in and starts the app; later
        // calls reopen the list from the same home activity.
        if (home == null) {
            AppRun.backend();
            AppRun.loggedIn();
            home = PlanSteps.start();
        }
        return openFromHome(home, R.id.tvMedicineRemind, MedicineActivity.class);
    }

    /** The add screen's intent; the list closes itself behind it. */
    private static Intent addScreen(Activity remind) {
        // Tapping add must start the add screen and finish the list, so the returned intent is
        // what callers reopen.
        tap(remind.findViewById(R.id.tvAddRemind));
        Intent intent = started(AddMedicineRemindActivity.class);
        assertTrue(remind.isFinishing());
        return intent;
    }

    /** A new add screen: the name, the one default time kept or removed, no weekday; saving is refused with this message. */
    private static Activity refused(Intent intent, String name, int times, String message) throws Exception {
        Activity add = AppRun.open(intent);
        ((TextView) add.findViewById(R.id.etMedicineName)).setText(name);
        ListView list = add.findViewById(R.id.lvRemindTime);
        // Only 0 is treated specially: it deletes the single default time at position 0, and any
        // other value keeps it.
        if (times == 0) {
            tap(list.getAdapter().getView(0, null, list).findViewById(R.id.tvDeleteTime));
        }
        tap(add.findViewById(R.id.btnSaveChange));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The idle gives the screen time to close wrongly before asserting that it stays open.
        AppRun.idle(300);
        assertFalse(add.isFinishing());
        return add;
    }

    /**
     * Text of the time at a position, or "" while the adapter is unset or has too few rows, so it
     * can be polled inside until.
     */
    private static String time(ListView times, int position) {
        return times.getAdapter() == null || times.getAdapter().getCount() <= position ? ""
                : text(times.getAdapter().getView(position, null, times).findViewById(R.id.tvRemindTime));
    }

    /**
     * The logged-in user's reminder list from the server, cast from AppRun.result's untyped value
     * to rows of field maps.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> stored() throws Exception {
        return (List<Map<String, Object>>) AppRun.result("/diabetes/api/tidings/queryPTaskCpdList", AppRun.auth());
    }
}
