/*
 * Exercises the daily diet record against the stub backend, with each test starting from a fresh
 * login. Foods reach a meal in two ways: through the library screen, where each food is weighed in
 * a popup and then saved, or directly through record, which posts the same insertList call.
 * Results are checked twice. On screen they are read after the record is paused and resumed so it
 * reloads, and on the backend they are read through DietSteps.eaten or AppRun calls. Goals are set
 * before the screens that show them open, either by posting calculateDietGoal or through the
 * target screen's number pickers.
 */
package com.health.diabetes.diet;

import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.diet.DietSteps.eaten;
import static com.health.diabetes.diet.DietSteps.find;
import static com.health.diabetes.diet.DietSteps.names;
import static com.health.diabetes.diet.DietSteps.row;
import static com.health.diabetes.diet.DietSteps.started;
import static com.health.diabetes.diet.DietSteps.tap;
import static com.health.diabetes.diet.DietSteps.tapItem;
import static com.health.diabetes.diet.DietSteps.toast;
import static com.health.diabetes.diet.DietSteps.weigh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.AddLibraryFoodActivity;
import com.health.diabetes.ui.activity.CalcDietTargetActivity;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.FoodPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The daily diet record (科学饮食): adding foods from the library, deleting one, the diet target and the diet plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DietRecordTest {

    /** Lunch from the library: categories, the weight popup, the selected count, save; the record shows foods and energy. */
    @Test
    public void addFoodsToAMealFromTheLibrary() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // Opens the record from the home screen's diet tile; no goal exists yet, so every
        // recommendation reads 0.
        ActivityController<FoodActivity> food = DietSteps.fromHome(DietSteps.home(), R.id.science_diet_layout, FoodActivity.class);
        Activity record = food.get();
        assertEquals("点击计算每日饮食目标", text(record.findViewById(R.id.tvControlTarget)));
        assertEquals("推荐0千卡", text(record.findViewById(R.id.tvLunchRecommendEnergy)));

        tap(record.findViewById(R.id.btnAddLunch));
        Intent add = started(AddLibraryFoodActivity.class);
        // The lunch button passes dietTime "2", the same number eaten(2) and record use for lunch.
        assertEquals("2", add.getStringExtra("dietTime"));
        // Pausing now lets the later resume run as it would when returning from the library, which
        // is what reloads the lunch list.
        food.pause();
        Activity library = DietSteps.open(add, AddLibraryFoodActivity.class).get();
        ListView categories = library.findViewById(R.id.lvCategory);
        ListView foods = library.findViewById(R.id.lvFood);
        assertEquals(Arrays.asList("谷薯类", "肉蛋类", "奶豆类", "蔬菜类", "水果类"), names(categories, R.id.tv_name));
        tapItem(categories, 3);
        // Choosing the fourth category moves the food list's selection to row 12 rather than
        // replacing the list.
        assertEquals(12, foods.getSelectedItemPosition());
        assertEquals("36千卡/100g", text(row(foods, find(foods, "西兰花")).findViewById(R.id.tvFoodEnergy)));

        weigh(foods, "西兰花", 150);
        TextView selected = library.findViewById(R.id.tvSelectedNum);
        assertEquals("已选择：1个食物", text(selected));
        // Weighing the same food again replaces its weight instead of adding a second entry, so
        // the count stays at one.
        PopupWindow popup = weigh(foods, "西兰花", 200);
        // The popup writes the unit as 克 where the list row writes g.
        assertEquals("36千卡/100克", text(popup.getContentView().findViewById(R.id.tvFoodEnergy)));
        assertEquals("已选择：1个食物", text(selected));
        weigh(foods, "米饭", 100);
        assertEquals("已选择：2个食物", text(selected));
        assertEquals("200克", text(row(foods, find(foods, "西兰花")).findViewById(R.id.tvFoodWeight)));

        tap(library.findViewById(R.id.btnSave));
        assertEquals("保存成功", toast());
        assertTrue(library.isFinishing());
        // Each entry reads name, grams and energy: 36 kcal per 100 g times 200 g gives 72.0, and
        // the rice gives 116.0 for 100 g.
        assertEquals(Arrays.asList("西兰花 200 72.0", "米饭 100 116.0"), eaten(2));

        food.resume();
        // Gives the reload 300 ms to bring back the saved foods.
        AppRun.idle(300);
        ListView lunch = record.findViewById(R.id.lvLunch);
        assertEquals(2, lunch.getAdapter().getCount());
        assertEquals("200克", text(row(lunch, find(lunch, "西兰花")).findViewById(R.id.tvFoodWeight)));
        assertEquals("72.0千卡", text(row(lunch, find(lunch, "西兰花")).findViewById(R.id.tvFoodEnergy)));
        // The meal total is the sum of the rows: 72.0 + 116.0 = 188.0.
        assertEquals("共188.0千卡", text(record.findViewById(R.id.tvLunchEatedEnergy)));
    }

    /** Deleting a recorded food asks first: cancel keeps it, confirm removes it here and on the backend and the totals follow. */
    @Test
    public void deleteARecordedFood() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // Dinner is dietTime 3; the arguments are id and gram pairs, so two foods are stored
        // before the record opens.
        record(3, "F201", "150", "F403", "200");
        ActivityController<FoodActivity> food = DietSteps.fromHome(DietSteps.home(), R.id.science_diet_layout, FoodActivity.class);
        Activity record = food.get();
        ListView dinner = record.findViewById(R.id.lvDinner);
        // Cucumber's 200 g gives 32.0 kcal, so the egg accounts for the other 216.0.
        assertEquals("共248.0千卡", text(record.findViewById(R.id.tvDinnerEatedEnergy)));
        assertEquals(2, dinner.getAdapter().getCount());

        tap(row(dinner, find(dinner, "鸡蛋")).findViewById(R.id.ivDeleteItem));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog: the row stays, and nothing is removed on the backend.
        tap(ask.findViewById(R.id.cancel));
        assertFalse(ask.isShowing());
        assertEquals(2, dinner.getAdapter().getCount());
        assertEquals(2, eaten(3).size());

        tap(row(dinner, find(dinner, "鸡蛋")).findViewById(R.id.ivDeleteItem));
        ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.confirm));
        assertFalse(ask.isShowing());
        // The delete is confirmed by the backend asynchronously, so the success toast is polled.
        assertTrue(AppRun.until(() -> "删除成功".equals(toast()), 5000));
        assertEquals(Arrays.asList("黄瓜"), names(dinner, R.id.tvFoodName));
        assertEquals("共32.0千卡", text(record.findViewById(R.id.tvDinnerEatedEnergy)));
        assertEquals(Arrays.asList("黄瓜 200 32.0"), eaten(3));
    }

    /** The diet target: each missing field has its message; the saved target is what the daily record then shows. */
    @Test
    public void dietTargetFromHeightWeightAndActivity() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        ActivityController<FoodActivity> food = DietSteps.fromHome(DietSteps.home(), R.id.science_diet_layout, FoodActivity.class);
        Activity record = food.get();
        tap(record.findViewById(R.id.tvControlTarget));
        food.pause();
        Activity target = DietSteps.open(started(CalcDietTargetActivity.class), CalcDietTargetActivity.class).get();

        View save = target.findViewById(R.id.btnSave);
        // Save checks the fields in order (height, then weight, then activity level), so each tap
        // reports the first one still empty.
        tap(save);
        assertEquals("身高不能为空", toast());
        pickNumber(target.findViewById(R.id.llHeightLayout), 170);
        assertEquals("170", text(target.findViewById(R.id.tvHeight)));
        tap(save);
        assertEquals("体重不能为空", toast());
        pickNumber(target.findViewById(R.id.llWeightLayout), 65);
        tap(save);
        assertEquals("体力活动分级不能为空", toast());
        // The radio button is clicked directly instead of through tap.
        target.findViewById(R.id.rbLevelLightPhysicalLabor).performClick();
        tap(save);
        // Saving goes through the backend, so the screen's closing is polled before the toast is
        // read.
        assertTrue(AppRun.until(target::isFinishing, 5000));
        assertEquals("保存成功", toast());

        // (170 - 105) x 30 kcal for a normal build at light work; breakfast 30 %, lunch 40 %.
        food.resume();
        AppRun.idle(300);
        assertEquals("已经摄入：0.0千卡   控制目标：1950千卡", text(record.findViewById(R.id.tvControlTarget)));
        assertEquals("1950.0", text(record.findViewById(R.id.tv_heat_result)));
        assertEquals("推荐585千卡", text(record.findViewById(R.id.tvBreakFastRecommendEnergy)));
        assertEquals("推荐780千卡", text(record.findViewById(R.id.tvLunchRecommendEnergy)));
        assertEquals(View.VISIBLE, record.findViewById(R.id.recommend_layout).getVisibility());
    }

    /** The diet plan from the daily record: the day's energy and the six meal slots with their foods. */
    @Test
    @SuppressWarnings("unchecked")
    public void dietPlanShowsSixMealSlots() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // AppRun.auth supplies the login fields, and the goal inputs are added to them; 70 / 1.6²
        // = 27.34 is the BMI sent.
        Map<String, Object> goal = AppRun.auth();
        goal.put("diaHei", "160");
        goal.put("diaWei", "70");
        goal.put("bmi", "27.34");
        goal.put("disPhy", "3");
        // The goal is stored before the record opens, so the record loads it and shows the plan
        // entry with 1650.
        AppRun.call("/diabetes/app/diet/goal/calculateDietGoal", goal);
        Activity record = DietSteps.fromHome(DietSteps.home(), R.id.science_diet_layout, FoodActivity.class).get();
        tap(record.findViewById(R.id.recommend_layout));
        Intent intent = started(FoodPlanActivity.class);
        assertEquals("1650", intent.getStringExtra("mDailyIntake"));
        Activity plan = DietSteps.open(intent, FoodPlanActivity.class).get();

        assertEquals("1650kcal", text(plan.findViewById(R.id.tvEnergy)));
        // The backend returns the day's plan as a single list ordered by meal slot, which the loop
        // below walks through in step with the six lists.
        List<Map<String, Object>> slots = (List<Map<String, Object>>) AppRun.result(
                "/diabetes/app/patient/selectDayDietPlan", AppRun.auth());
        int[] lists = {R.id.lv_breakfast, R.id.lv_after_breakfast, R.id.lv_lunch, R.id.lv_lunch_after, R.id.lv_dinner, R.id.lv_after_dinner};
        int shown = 0;
        for (int slot = 0; slot < 6; slot++) {
            ListView list = plan.findViewById(lists[slot]);
            for (int i = 0; i < list.getAdapter().getCount(); i++, shown++) {
                Map<String, Object> expected = slots.get(shown);
                // nonCod numbers the slots from 1, so the slot at index 0 must carry "1".
                assertEquals(String.valueOf(slot + 1), expected.get("nonCod"));
                View item = row(list, i);
                assertEquals(expected.get("recFod"), text(item.findViewById(R.id.tv_name)));
                assertEquals(expected.get("recSpc"), text(item.findViewById(R.id.tv_detail)));
            }
            // Every slot must hold at least one food, and the final check confirms that no backend
            // entry was left unshown.
            assertTrue(list.getAdapter().getCount() > 0);
        }
        assertEquals(slots.size(), shown);
    }

    /** The home task 饮食计划 passes no energy: the plan asks the backend for the day's target. */
    @Test
    public void dietPlanFromTheHomeTask() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        Map<String, Object> p = AppRun.auth();
        p.put("diaHei", "170");
        p.put("diaWei", "65");
        p.put("bldFst", "7.5");
        // Posting a screening with height, weight and fasting glucose before home opens gives home
        // its daily task list.
        AppRun.call("/diabetes/app/patient/addScreen", p);
        Activity home = DietSteps.home();
        ListView tasks = home.findViewById(R.id.lvDayTaskList);
        assertTrue(AppRun.until(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() > 0, 5000));
        // The same map is reused and gains the BMI 65 / 1.7² = 22.49; the goal is stored only
        // after home has loaded.
        p.put("bmi", "22.49");
        p.put("disPhy", "2");
        AppRun.call("/diabetes/app/diet/goal/calculateDietGoal", p);
        // indexOf returns -1 if the task is missing, which would make getView below fail instead
        // of the assertion.
        int plan = names(tasks, R.id.tvTaskDesc).indexOf("饮食计划");
        // getView builds a fresh row for that position, and tapping its button runs the listener
        // the adapter attached.
        tap(tasks.getAdapter().getView(plan, null, tasks).findViewById(R.id.btnGoToFinish));
        Intent intent = started(FoodPlanActivity.class);
        // With no energy extra, the 1950 below can only come from the plan asking the backend,
        // using the same height and weight as the target test.
        assertNull(intent.getStringExtra("mDailyIntake"));
        Activity screen = DietSteps.open(intent, FoodPlanActivity.class).get();
        assertTrue(AppRun.until(() -> "1950kcal".equals(text(screen.findViewById(R.id.tvEnergy))), 5000));
    }

    /** The home daily task 正餐管理 opens the record with its task; foods saved for it clock the task in. */
    @Test
    @SuppressWarnings("unchecked")
    public void dailyMealTaskClocksIn() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        // AppRun.screened prepares the account so that home lists daily tasks.
        AppRun.screened();
        Activity home = DietSteps.home();
        ListView tasks = home.findViewById(R.id.lvDayTaskList);
        assertTrue(AppRun.until(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() > 0, 5000));
        int meals = names(tasks, R.id.tvTaskDesc).indexOf("正餐管理");
        tap(tasks.getAdapter().getView(meals, null, tasks).findViewById(R.id.btnGoToFinish));
        Intent task = started(FoodActivity.class);
        assertTrue(task.getBooleanExtra("showTaskTip", false));
        Activity record = DietSteps.open(task, FoodActivity.class).get();
        tap(record.findViewById(R.id.btnAddBreakfast));
        Intent add = started(AddLibraryFoodActivity.class);
        // The record hands its task id on to the library, so the library's save can clock that
        // task in.
        assertEquals(task.getStringExtra("taskId"), add.getStringExtra("taskId"));
        Activity library = DietSteps.open(add, AddLibraryFoodActivity.class).get();
        weigh((ListView) library.findViewById(R.id.lvFood), "燕麦片", 50);
        tap(library.findViewById(R.id.btnSave));

        // The clock-in dialog appears only after the save's reply, so it is polled until its
        // btnIKnow button exists.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnIKnow) != null, 5000));
        Dialog clockIn = ShadowDialog.getLatestDialog();
        assertTrue(clockIn.isShowing());
        // The library waits for the dialog to be acknowledged before closing.
        assertFalse(library.isFinishing());
        tap(clockIn.findViewById(R.id.btnIKnow));
        assertTrue(library.isFinishing());
        Map<String, Object> page = AppRun.call("/diabetes/app/patient/homePage", AppRun.auth());
        for (Map<String, Object> t : (List<Map<String, Object>>) page.get("taskList")) {
            // Only the entry with taskCode 7 is checked; it must carry the opened task's id and be
            // marked done.
            if ("7".equals(t.get("taskCode"))) {
                assertEquals(task.getStringExtra("taskId"), t.get("taskId"));
                assertEquals("1", t.get("doneFlag"));
            }
        }
    }

    /** Saves foods for today's meal on the backend, as the library screen does (dietId, grams pairs). */
    static void record(int dietTime, String... foods) throws Exception {
        // Foods come as id and gram pairs, so the index steps by 2; an odd count makes foods[i +
        // 1] throw ArrayIndexOutOfBoundsException.
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < foods.length; i += 2) {
            // Each food's map starts from AppRun.auth, so it carries the login fields alongside
            // the meal, id and weight.
            Map<String, Object> food = AppRun.auth();
            food.put("dietTime", String.valueOf(dietTime));
            food.put("dietId", foods[i]);
            food.put("dietWei", foods[i + 1]);
            list.add(food);
        }
        Map<String, Object> p = new HashMap<>();
        p.put("list", list);
        // All the foods are sent in one insertList call, wrapped under the key list.
        AppRun.call("/diabetes/app/record/diet/insertList", p);
    }

    /** Opens the number picker of a field, turns it to a value and confirms. */
    private static void pickNumber(View field, int value) {
        tap(field);
        // The picker popup opened by the tap is the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) popup.getContentView().findViewById(R.id.numberPicker)).setValue(value);
        tap(popup.getContentView().findViewById(R.id.tvConfirm));
        // Confirming must close the popup, so the next field's tap opens a fresh one.
        assertFalse(popup.isShowing());
    }
}
