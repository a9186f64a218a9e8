/*
 * Checks the plan calendar tab of the home screen: glucose readings are stored on the server
 * before the app starts, then the test reads what the calendar view draws, moves the month and
 * year header, and taps each of the eight plan tasks. glucose() and month() work from the current
 * clock, so the expected days and header texts follow the day the test runs. drawn() captures the
 * calendar's texts and dot colours in draw order by drawing it onto a recording canvas.
 */
package com.health.diabetes.plan;

import static com.health.diabetes.AppRun.fragment;
import static com.health.diabetes.AppRun.row;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.plan.PlanSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.BasicQuestionnaireActivity;
import com.health.diabetes.ui.activity.BloodSugarActivity;
import com.health.diabetes.ui.activity.DiabetesFlupActivity;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.MedicationActivity;
import com.health.diabetes.ui.activity.PressureActivity;
import com.health.diabetes.ui.activity.SportsActivity;
import com.health.diabetes.ui.activity.WeightActivity;
import com.health.diabetes.ui.fragment.AddPlanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The plan calendar (home tab 2): the month's glucose marks, month moves, and today's plan tasks opening their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanCalendarTest {

    /**
     * Two readings on different days let a high mark and a normal mark be checked together. The
     * task list must reach eight rows before anything else is read.
     */
    @Test
    public void monthMarksMovesAndTodaysTasks() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // The value AppRun.screened returns must come back as each task intent's taskKey.
        String plan = AppRun.screened();
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        // The second day must differ from today and stay in this month: 1 normally, 2 when today
        // is the 1st.
        int other = today == 1 ? 2 : 1;
        glucose(today, "8.2");
        glucose(other, "5.0");
        Activity home = PlanSteps.start();
        // The parent of iv_add is tapped, which switches the home screen to AddPlanFragment.
        tap((View) home.findViewById(R.id.iv_add).getParent());
        View tab = fragment(home, AddPlanFragment.class).getView();
        RecyclerView tasks = tab.findViewById(R.id.swipe_target);
        assertTrue(AppRun.until(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 8, 5000));

        // Each recorded day shows its value under a dot in the colour of its warning: red high, green normal.
        List<String> drawn = drawn(tab.findViewById(R.id.calendarView));
        // indexOfSubList requires the day, the dot colour and the value to be drawn back to back,
        // so a value under the wrong day or dot fails. The whole list is the failure message.
        assertTrue(drawn.toString(), Collections.indexOfSubList(drawn, Arrays.asList(String.valueOf(today), "ffff2b00", "8.2")) >= 0);
        assertTrue(drawn.toString(), Collections.indexOfSubList(drawn, Arrays.asList(String.valueOf(other), "ff00b168", "5.0")) >= 0);

        View header = tab.findViewById(R.id.tv_year_month);
        assertEquals(month(now, 0), text(header));
        // Right moves one month forward, and two lefts from there end one month back. The
        // current-day button returns to this month.
        tap(tab.findViewById(R.id.right_arrow));
        assertEquals(month(now, 1), text(header));
        tap(tab.findViewById(R.id.left_arrow));
        tap(tab.findViewById(R.id.left_arrow));
        assertEquals(month(now, -1), text(header));
        tap(tab.findViewById(R.id.tv_current_day));
        assertEquals(month(now, 0), text(header));
        // The header opens the year view, where the arrows move a year; today goes back to this month.
        tap(header);
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(header));
        tap(tab.findViewById(R.id.right_arrow));
        assertEquals(String.valueOf(now.get(Calendar.YEAR) + 1), text(header));
        tap(tab.findViewById(R.id.tv_current_day));
        assertEquals(month(now, 0), text(header));

        // Names and screens are paired by index with the task rows, in row order.
        String[] names = {"血糖", "血压", "身高体重", "饮食", "运动", "用药", "问卷", "随访"};
        Class<?>[] screens = {BloodSugarActivity.class, PressureActivity.class, WeightActivity.class, FoodActivity.class,
                SportsActivity.class, MedicationActivity.class, BasicQuestionnaireActivity.class, DiabetesFlupActivity.class};
        // Row 0 is glucose, and it shows today's 8.2 reading as a fasting result.
        assertEquals("空腹:8.2mmol/L", text(row(tasks, 0).findViewById(R.id.tv_result)));
        for (int i = 0; i < 8; i++) {
            View item = row(tasks, i);
            assertEquals(names[i], text(item.findViewById(R.id.tv_name)));
            tap(item.findViewById(R.id.add_layout));
            Intent intent = started(screens[i]);
            // Every task passes the plan key and a score of 10. The questionnaire at index 6 also
            // passes type 1, and the follow-up at index 7 a height of 170.
            assertEquals(plan, intent.getStringExtra("taskKey"));
            assertEquals("10", intent.getStringExtra("taskScore"));
            if (i == 6) {
                assertEquals("1", intent.getStringExtra("type"));
            } else if (i == 7) {
                assertEquals("170", intent.getStringExtra("height"));
            }
        }
    }

    /** A fasting glucose reading recorded on this day of the current month. */
    private static void glucose(int day, String value) throws Exception {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, day);
        Map<String, Object> p = AppRun.auth();
        // Digits and colons are not pattern letters, so SimpleDateFormat copies 07:30:00
        // literally, and only the day varies between readings.
        p.put("tesDat", new SimpleDateFormat("yyyy-MM-dd 07:30:00").format(date.getTime()));
        p.put("tesTim", "空腹");
        p.put("bldFst", value);
        // The post-meal value is sent empty, so each call records only the fasting value.
        p.put("bldPst", "");
        AppRun.call("/diabetes/app/patient/addSelfGlucose", p);
    }

    private static String month(Calendar now, int move) {
        // Cloned so the caller's now is left unchanged.
        Calendar month = (Calendar) now.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, move);
        // Calendar.MONTH counts from 0, hence the +1. For example, in December with move 1, MONTH
        // goes from 11 to 0 and YEAR rises by one, giving the next year followed by 1月.
        return month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
    }

    /** What the calendar draws, in order: each text, and each dot's colour. */
    private static List<String> drawn(View calendar) {
        List<String> drawn = new ArrayList<>();
        // Math.max keeps the bitmap at least 1×1, since createBitmap rejects a zero width or
        // height, which a view that has not been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, calendar.getWidth()), Math.max(1, calendar.getHeight()), Bitmap.Config.ARGB_8888);
        // The overrides record instead of painting and never call super. Only this drawText
        // overload and drawCircle are captured, and drawCircle adds the paint colour as unpadded
        // ARGB hex, so 0xFFFF2B00 becomes ffff2b00.
        calendar.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add(Integer.toHexString(paint.getColor()));
            }
        });
        return drawn;
    }
}
