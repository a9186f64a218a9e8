/*
 * Builds a week of blood sugar readings through backend records. It walks from the home tile to
 * the analysis screen and checks the counts, rates, rings, min/average/max values and chart data
 * against numbers derived from those readings. One extra reading outside the week must show up
 * only in the month view. Sharing must post a JPEG to the sugar circle. Other tests cover an empty
 * range, a locale that writes decimals with a comma, and a share that fails when the pictures'
 * folder cannot be made. analysis() expects readings to be recorded before it is called, since the
 * screen loads them as it opens.
 */
package com.health.diabetes.measure;

import static com.health.diabetes.AppRun.auth;
import static com.health.diabetes.AppRun.homeView;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.measure.MeasureSteps.home;
import static com.health.diabetes.measure.MeasureSteps.record;
import static com.health.diabetes.measure.MeasureSteps.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HealthAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The blood sugar analysis: week and month ranges computed from the recorded values, and sharing it to the sugar circle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthAnalysisTest {

    /** Week: counts, rates, the three rings, min/average/max and the chart; month adds an earlier reading; share posts the picture. */
    @Test
    @SuppressWarnings("unchecked")
    public void weekAndMonthFromTheRecordsThenShare() throws Exception {
        Activity home = home(false);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Two fasting readings (5.0, 7.0) and two after lunch (3.5, 6.0), all today, so every one
        // falls in the current week.
        record("addSelfGlucose", "tesDat", today + " 07:00:00", "tesTim", "空腹", "bldFst", "5.0");
        record("addSelfGlucose", "tesDat", today + " 08:00:00", "tesTim", "空腹", "bldFst", "7.0");
        record("addSelfGlucose", "tesDat", today + " 12:00:00", "tesTim", "午餐后", "bldPst", "3.5");
        record("addSelfGlucose", "tesDat", today + " 13:00:00", "tesTim", "午餐后", "bldPst", "6.0");
        Activity analysis = analysis(home);

        String from = text(analysis, R.id.before_time), to = text(analysis, R.id.after_time);
        // The week range must run Monday to Sunday: from is a Monday, and from plus 6 days equals
        // to.
        Calendar monday = day(from);
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        monday.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(to, new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime()));
        assertTrue(from.compareTo(today) <= 0 && today.compareTo(to) <= 0);
        assertEquals("4", text(analysis, R.id.tv_bld_sugar_count));
        // 50.0% is 2 of the 4 readings counted as reaching target.
        assertEquals("50.0%", text(analysis, R.id.tv_reaching_rate));
        Map<String, Object> p = auth();
        p.put("sTime", from);
        p.put("eTime", to);
        // The over-target rate is not fixed here; it must equal the backend's own beyFri for the
        // same range, followed by "%".
        Map<String, Object> obj = (Map<String, Object>) AppRun.call("/diabetes/app/patient/glucoseAnalysis", p).get("obj");
        assertEquals(obj.get("beyFri") + "%", text(analysis, R.id.tv_over_rate));
        // Lets main-looper work posted up to 1.1 s ahead run, so the rings' text and percent
        // fields are read after they settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Each ring's share is its count over the 4 readings: 1 of 4 gives 25, 2 of 4 gives 50,
        // and the three counts add up to 4.
        assertRing(analysis, R.id.circle_bar1, "1次", 25f);
        assertRing(analysis, R.id.circle_bar2, "2次", 50f);
        assertRing(analysis, R.id.circle_bar3, "1次", 25f);
        int[] stats = {R.id.tv_limosis_low_bld_sugar, R.id.tv_limosis_average_bld_sugar, R.id.tv_limosis_high_bld_sugar,
                R.id.tv_unlimosis_low_bld_sugar, R.id.tv_unlimosis_average_bld_sugar, R.id.tv_unlimosis_high_bld_sugar};
        // Fasting: min 5.0, average (5.0 + 7.0) / 2 = 6.0, max 7.0; after meals: min 3.5, average
        // (3.5 + 6.0) / 2 = 4.75, shown with one decimal as 4.8, max 6.0.
        String[] values = {"5.0", "6.0", "7.0", "3.5", "4.8", "6.0"};
        for (int i = 0; i < stats.length; i++) {
            assertEquals(values[i], text(analysis, stats[i]));
        }
        LineData chart = chart(analysis);
        // One data set for fasting and one for after meals, each holding its y values in time
        // order.
        assertEquals(2, chart.getDataSets().size());
        assertArrayEquals(new float[]{5.0f, 7.0f}, ys(chart.getDataSets().get(0).getEntries()), 0.001f);
        assertArrayEquals(new float[]{3.5f, 6.0f}, ys(chart.getDataSets().get(1).getEntries()), 0.001f);

        // Month: a reading earlier or later this month, outside this week, joins the counts.
        Calendar other = Calendar.getInstance();
        // Day 1 is used unless it falls on or after this week's Monday, in which case the month's
        // last day is used; a week starting on day 3 keeps day 1, and one starting on day 1 or in
        // the previous month moves the reading to the last day.
        other.set(Calendar.DAY_OF_MONTH, 1);
        if (new SimpleDateFormat("yyyy-MM-dd").format(other.getTime()).compareTo(from) >= 0) {
            other.set(Calendar.DAY_OF_MONTH, other.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        String otherDay = new SimpleDateFormat("yyyy-MM-dd").format(other.getTime());
        record("addSelfGlucose", "tesDat", otherDay + " 07:00:00", "tesTim", "空腹", "bldFst", "4.0");
        tap(analysis, R.id.tv_month);
        // The month view counts 5 readings; the count changes only after the reload, so it is
        // polled.
        assertTrue(AppRun.until(() -> "5".equals(text(analysis, R.id.tv_bld_sugar_count)), 5000));
        // substring(0, 8) keeps "yyyy-MM-", so the month range must start on day 01 of the
        // reading's month.
        assertEquals(otherDay.substring(0, 8) + "01", text(analysis, R.id.before_time));
        // The new 4.0 reading is not counted as reaching target, so the rate becomes 2 of 5 =
        // 40.0%, and it is the new fasting minimum.
        assertEquals("40.0%", text(analysis, R.id.tv_reaching_rate));
        assertEquals("4.0", text(analysis, R.id.tv_limosis_low_bld_sugar));
        // The month's fasting set gains the fourth-day-style extra entry, going from 2 points to
        // 3.
        assertEquals(3, chart(analysis).getDataSets().get(0).getEntries().size());
        tap(analysis, R.id.tv_week);
        // Switching back to the week must drop the extra reading again, leaving 4.
        assertTrue(AppRun.until(() -> "4".equals(text(analysis, R.id.tv_bld_sugar_count)), 5000));

        // Share: confirm, the screenshot goes to the sugar circle.
        tap(analysis, R.id.share);
        // Sharing only goes ahead after the dialog's confirm button is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(AppRun.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        Map<String, Object> circle = auth();
        circle.put("ordFlg", "1");
        // The first post in the list queried with ordFlg "1" must belong to this user.
        Map<String, Object> post = ((List<Map<String, Object>>) AppRun.call("/diabetes/app/patient/selectGlucoseFriends", circle).get("list")).get(0);
        assertEquals(circle.get("pplIdn"), post.get("pplIdn"));
        // The image at imgPat is downloaded; more than 1000 bytes starting with 0xFF 0xD8, the
        // JPEG start marker, show a real picture was uploaded.
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url((String) post.get("imgPat")).build()).execute()) {
            byte[] bytes = image.body().bytes();
            assertTrue(bytes.length > 1000);
            assertEquals((byte) 0xFF, bytes[0]);
            assertEquals((byte) 0xD8, bytes[1]);
        }
    }

    /** No readings in the range: zero counts and rings, "--" values, the chart's no-data text. */
    @Test
    public void noReadingsShowsEmpty() throws Exception {
        Activity analysis = analysis(home(false));
        assertEquals("0", text(analysis, R.id.tv_bld_sugar_count));
        assertEquals("0%", text(analysis, R.id.tv_reaching_rate));
        assertRing(analysis, R.id.circle_bar2, "0次", 0f);
        assertEquals("--", text(analysis, R.id.tv_limosis_average_bld_sugar));
        // With no readings the chart's data field stays null, and its noDataText must be the fixed
        // placeholder.
        assertEquals(null, chart(analysis));
        assertEquals("无数据...", field(analysis.findViewById(R.id.line_chart), "noDataText"));
    }

    /** On a device whose numbers take a decimal comma, the rings still show their shares. */
    @Test
    public void decimalCommaLocaleShowsTheRings() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is restored in finally, so a failing assertion cannot leave later
        // tests on the German locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity home = home(false);
            record("addSelfGlucose", "tesDat", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 07:00:00",
                    "tesTim", "空腹", "bldFst", "5.0");
            Activity analysis = analysis(home);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // A single fasting reading makes ring 2 one of one, so its share must be 100.
            assertRing(analysis, R.id.circle_bar2, "1次", 100f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A picture that cannot be written is not shared: the share fails and the sugar circle gets no post from this user. */
    @Test
    @SuppressWarnings("unchecked")
    public void pictureThatCannotBeWrittenIsNotShared() throws Exception {
        Activity analysis = analysis(home(false));
        // A file stands where the pictures' folder goes.
        File folder = new File(Environment.getExternalStorageDirectory(), "SugarCircle");
        // delete() clears any earlier file so createNewFile can return true; a non-empty folder at
        // this path would survive the delete and fail the assertion.
        folder.delete();
        assertTrue(folder.createNewFile());
        tap(analysis, R.id.share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(AppRun.until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Gives any late upload time to land before the circle is queried, so an absent post means
        // none was sent.
        AppRun.idle(500);
        Map<String, Object> circle = auth();
        circle.put("ordFlg", "1");
        List<Map<String, Object>> posts = (List<Map<String, Object>>) AppRun.call("/diabetes/app/patient/selectGlucoseFriends", circle).get("list");
        // No post in the returned list may carry this user's pplIdn.
        assertTrue(posts.stream().noneMatch(post -> circle.get("pplIdn").equals(post.get("pplIdn"))));
    }

    /** The home tile, then 记录, then the chart button: the analysis screen once it has loaded. */
    private static Activity analysis(Activity home) throws Exception {
        // Each AppRun.next waits up to 3 s for the screen the last tap opened, going from the
        // sugar tile to the record list to the analysis.
        tap(homeView(home, R.id.blood_sugar_layout));
        Activity sugar = AppRun.next(3000);
        tap(sugar, R.id.record_layout);
        Activity his = AppRun.next(3000);
        tap(his, R.id.chart);
        final Activity analysis = AppRun.next(3000);
        assertTrue(analysis instanceof HealthAnalysisActivity);
        // The count text is empty until the analysis has loaded, so callers get a screen whose
        // values are ready.
        assertTrue(AppRun.until(() -> text(analysis, R.id.tv_bld_sugar_count).length() > 0, 5000));
        return analysis;
    }

    /**
     * Parses yyyy-MM-dd into a Calendar in the default time zone, at midnight of that day.
     */
    private static Calendar day(String date) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        return c;
    }

    private static float[] ys(List<Entry> entries) {
        float[] y = new float[entries.size()];
        for (int i = 0; i < y.length; i++) {
            y[i] = entries.get(i).getY();
        }
        return y;
    }

    /** What the chart draws (the stand-in keeps it in a field, as the library does). */
    private static LineData chart(Activity analysis) throws Exception {
        // The chart's data is read from its private "data" field; it stays null when nothing was
        // set.
        LineChart chart = analysis.findViewById(R.id.line_chart);
        return (LineData) field(chart, "data");
    }

    /** A ring shows its count and its share of the circle. */
    private static void assertRing(Activity analysis, int id, String text, float percent) throws Exception {
        // Reads the ring's "text" and "percent" fields by reflection; the percent is compared
        // within 0.01.
        View ring = analysis.findViewById(id);
        assertNotNull(ring);
        assertEquals(text, field(ring, "text"));
        assertEquals(percent, (Float) field(ring, "percent"), 0.01f);
    }

    /**
     * getDeclaredField looks only in the object's own class, not its superclasses, so a field
     * declared higher up throws NoSuchFieldException.
     */
    private static Object field(Object view, String name) throws Exception {
        java.lang.reflect.Field f = view.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(view);
    }
}
