/*
 * Seeds the backend with records through MeasureSteps.record, then drives the app from the home
 * screen to the history screen and reads what each tab's list binds. The first test checks the tab
 * titles, the default page, the row count and order of each tab and how values are formatted, then
 * the chart button. The second test enters from four home tasks and checks which page the
 * ViewPager opens on. The list and cell helpers wait for a tab's adapter to reach a row count,
 * then bind a fresh holder for one row to read a single TextView.
 */
package com.health.diabetes.measure;

import static com.health.diabetes.AppRun.homeView;
import static com.health.diabetes.AppRun.tap;
import static com.health.diabetes.measure.MeasureSteps.home;
import static com.health.diabetes.measure.MeasureSteps.record;
import static com.health.diabetes.measure.MeasureSteps.started;
import static com.health.diabetes.measure.MeasureSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HealthAnalysisActivity;
import com.health.diabetes.ui.activity.MeasureHisActivity;
import com.health.diabetes.ui.fragment.BldPressureHisFragment;
import com.health.diabetes.ui.fragment.BldSugarHisFragment;
import com.health.diabetes.ui.fragment.MedicationHisFragment;
import com.health.diabetes.ui.fragment.SportsHisFragment;
import com.health.diabetes.ui.fragment.WeightHisFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The measurement history: its tabs list what was recorded, newest first; the chart button opens the analysis. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeasureHistoryTest {

    /**
     * Two fixed times a day apart. Records are stored with one or the other so that newest-first
     * order can be told apart from insertion order.
     */
    private static final String EARLIER = "2026-01-05 08:00:00";
    private static final String LATER = "2026-01-06 09:30:00";

    /** From the blood sugar screen's 记录: six tabs, each listing the user's records newest first. */
    @Test
    public void eachTabListsTheRecordsNewestFirst() throws Exception {
        // An unscreened user has no home tasks, so the history is reached through the blood sugar
        // tile.
        Activity home = home(false);
        // Glucose is stored EARLIER first, but pressure is stored LATER first. This way a list
        // that only kept insertion order would fail one of the two checks below.
        record("addSelfGlucose", "tesDat", EARLIER, "tesTim", "空腹", "bldFst", "5.6");
        record("addSelfGlucose", "tesDat", LATER, "tesTim", "午餐后", "bldPst", "8.1");
        record("addSelfPressure", "tesDat", LATER, "bldSys", "120", "bldDia", "80");
        record("addSelfPressure", "tesDat", EARLIER, "bldSys", "135", "bldDia", "85");
        record("addSelfWeight", "tesDat", LATER, "diaWei", "65", "diaHei", "170");
        record("addSelfSports", "tesDat", LATER, "sptNam", "快走", "sptMin", "30");
        record("addSelfMedicine", "tesDat", EARLIER, "medNam", "二甲双胍", "medSpc", "0.5g");

        // Path: home tile, then the blood sugar screen, then its 记录 button, then the history. Each
        // AppRun.next takes the screen the previous tap started.
        tap(homeView(home, R.id.blood_sugar_layout));
        Activity sugar = AppRun.next(3000);
        tap(sugar, R.id.record_layout);
        Activity his = AppRun.next(3000);
        assertTrue(his instanceof MeasureHisActivity);
        TabLayout tabs = his.findViewById(R.id.his_tab);
        // There are six tabs, but only five kinds are seeded. The 饮食 tab gets no record and its
        // list is not checked.
        String[] titles = {"血糖", "血压", "体重", "运动", "饮食", "用药"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // Entered from the blood sugar screen, the pager starts on page 0, the 血糖 tab.
        assertEquals(0, ((ViewPager) his.findViewById(R.id.his_vp)).getCurrentItem());

        // The 8.1 after-lunch reading dated LATER comes first, ahead of the 5.6 fasting one.
        // Values carry the mmol/L suffix.
        RecyclerView list = list(his, BldSugarHisFragment.class, 2);
        assertEquals("午餐后", cell(list, 0, R.id.tv_type));
        assertEquals("8.1mmol/L", cell(list, 0, R.id.tv_result));
        assertEquals(LATER, cell(list, 0, R.id.tv_time));
        assertEquals("5.6mmol/L", cell(list, 1, R.id.tv_result));
        // 120/80 was stored after 135/85 but is dated LATER, so it is row 0.
        list = list(his, BldPressureHisFragment.class, 2);
        assertEquals("120/80mmHg", cell(list, 0, R.id.tv_result));
        assertEquals("135/85mmHg", cell(list, 1, R.id.tv_result));
        // No BMI was sent with the weight record, so the shown value is derived: 65 / (1.70 ×
        // 1.70) ≈ 22.49, shown as 22.5.
        list = list(his, WeightHisFragment.class, 1);
        assertEquals("65kg", cell(list, 0, R.id.tv_weight));
        assertEquals("BMI:22.5", cell(list, 0, R.id.tv_bmi));
        list = list(his, SportsHisFragment.class, 1);
        assertEquals("快走", cell(list, 0, R.id.tv_type));
        assertEquals("30min", cell(list, 0, R.id.tv_result));
        // The medication row shows its own EARLIER date, not the newest date overall.
        list = list(his, MedicationHisFragment.class, 1);
        assertEquals("二甲双胍", cell(list, 0, R.id.tv_name));
        assertEquals("0.5g", cell(list, 0, R.id.tv_dosage));
        assertEquals(EARLIER, cell(list, 0, R.id.tv_time));

        // The chart button must start HealthAnalysisActivity. started asserts the class of the
        // next started screen.
        tap(his, R.id.chart);
        started(HealthAnalysisActivity.class);
    }

    /** Each screen's 记录 opens the history on its own tab. */
    @Test
    public void eachScreenOpensItsOwnTab() throws Exception {
        // A screened user has daily tasks on the home screen, which homeTask opens by code.
        Activity home = home(true);
        // Pairs by index: task 3 opens pressure on tab 1 (血压), task 4 weight on tab 2, task 6
        // sport on tab 3, and task 8 medication on tab 5 (用药).
        int[] codes = {3, 4, 6, 8};
        int[] tabs = {1, 2, 3, 5};
        for (int i = 0; i < codes.length; i++) {
            // The same home activity is reused on each pass. Every pass opens a new task screen
            // and a new history screen.
            Activity screen = AppRun.homeTask(home, String.valueOf(codes[i]));
            tap(screen, R.id.record_layout);
            Activity his = AppRun.next(3000);
            assertEquals(tabs[i], ((ViewPager) his.findViewById(R.id.his_vp)).getCurrentItem());
        }
    }

    /**
     * The rows load from the backend, so the method polls for up to 5000 ms. It waits until the
     * tab fragment's swipe_target list has an adapter holding exactly rows items. A failure
     * message names the fragment class.
     */
    private static RecyclerView list(Activity his, Class<? extends Fragment> tab, final int rows) throws Exception {
        final RecyclerView list = AppRun.fragment(his, tab).getView().findViewById(R.id.swipe_target);
        assertTrue(tab.getSimpleName(), AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows, 5000));
        return list;
    }

    /**
     * Creates and binds a new holder for the row instead of reading a laid-out child, so rows off
     * screen can be read too. Each call gets its own holder.
     */
    private static String cell(RecyclerView list, int row, int id) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(row));
        list.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
