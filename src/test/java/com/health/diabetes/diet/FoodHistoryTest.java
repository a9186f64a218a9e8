/*
 * Checks the diet history tab reached from the daily record screen. Two meals are set up through
 * DietRecordTest, the home tile leads to the record screen, and its records button starts the
 * history screen on tab 4. The list is then read row by row. Row 0 is a header with today's month
 * and day, and each later row is one food with its energy and meal label, compared as one joined
 * string.
 */
package com.health.diabetes.diet;

import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.diet.DietSteps.row;
import static com.health.diabetes.diet.DietSteps.started;
import static com.health.diabetes.diet.DietSteps.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.MeasureHisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The diet history tab (饮食, tab 4 of the records) from the daily record's records button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FoodHistoryTest {

    /** Today's meals under the month's header, newest first, each food once with its energy and meal. */
    @Test
    public void foodHistoryTabListsTheRecordedMealsOnce() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // Meals 1 and 3 are breakfast and dinner, which is why the rows below carry the 早餐 and 晚餐
        // labels.
        DietRecordTest.record(1, "F101", "150");
        DietRecordTest.record(3, "F202", "100", "F402", "200");
        Activity record = DietSteps.fromHome(DietSteps.home(), R.id.science_diet_layout, FoodActivity.class).get();
        tap(record.findViewById(R.id.record_layout));
        Intent intent = started(MeasureHisActivity.class);
        // The extra 4 is the pager index the history screen opens on, checked again on the pager
        // after setup.
        assertEquals(4, intent.getIntExtra("data", 0));
        Activity records = DietSteps.open(intent, MeasureHisActivity.class).get();
        assertEquals(4, ((ViewPager) records.findViewById(R.id.his_vp)).getCurrentItem());

        ListView list = records.findViewById(R.id.lvFoodHistory);
        assertEquals(View.GONE, records.findViewById(R.id.auto_history_treatment_no_data).getVisibility());
        Date today = new Date();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(today), text(row(list, 0).findViewById(R.id.tvDateTime)));
        assertEquals(new SimpleDateFormat("MM月dd日").format(today), text(row(list, 0).findViewById(R.id.tvWeek)));
        List<String> foods = new ArrayList<>();
        // Starts at 1 because row 0 is the date header, not a food.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View food = row(list, i);
            foods.add(text(food.findViewById(R.id.tvFoodName)) + " " + text(food.findViewById(R.id.tvEnergy))
                    + " " + text(food.findViewById(R.id.tvDietType)));
        }
        // The dinner foods come before breakfast, and this order is part of the check, so a change
        // in sorting fails it.
        assertEquals(Arrays.asList("菠菜 56.0千卡 晚餐", "鸡胸肉 133.0千卡 晚餐", "米饭 174.0千卡 早餐"), foods);
    }
}
