/*
 * Drives the food-adding flow from the daily record: a meal's add button opens the library screen,
 * foods are weighed there through the ruler popup, and its search bar starts the search screen
 * with the chosen foods carried in the intent. Each test checks screen text, toasts and dialogs
 * against what the backend holds, reading a saved meal back through DietSteps.eaten and the hot
 * tags through the no-login hot-search call. The food library from the home tile is covered with
 * its categories, detail page and own search. Result and history lists are read through their
 * adapters, so rows off screen are checked too.
 */
package com.health.diabetes.diet;

import static com.health.diabetes.AppRun.text;
import static com.health.diabetes.diet.DietSteps.eaten;
import static com.health.diabetes.diet.DietSteps.find;
import static com.health.diabetes.diet.DietSteps.names;
import static com.health.diabetes.diet.DietSteps.row;
import static com.health.diabetes.diet.DietSteps.search;
import static com.health.diabetes.diet.DietSteps.started;
import static com.health.diabetes.diet.DietSteps.tap;
import static com.health.diabetes.diet.DietSteps.tapItem;
import static com.health.diabetes.diet.DietSteps.toast;
import static com.health.diabetes.diet.DietSteps.weigh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.entity.AddLibraryFoodItem;
import com.health.diabetes.ui.activity.AddFoodSearchActivity;
import com.health.diabetes.ui.activity.AddLibraryFoodActivity;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.FoodDetailActivity;
import com.health.diabetes.ui.activity.FoodLibraryActivity;
import com.health.diabetes.ui.activity.FoodSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Adding foods by search, the search history and hot tags, and the food library with its search and detail pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FoodSearchTest {

    /**
     * Foods chosen in the library (one weighed twice) go to the search; a result already chosen shows its
     * weight and is counted once; the save stores each food once and closes both screens.
     */
    @Test
    public void addFoodsBySearchAndSave() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        ActivityController<AddLibraryFoodActivity> library = library(R.id.btnAddDinner);
        ListView foods = library.get().findViewById(R.id.lvFood);
        // Under the xhdpi qualifier the density is 2, so each gram is 16 px of drag: 150 g moves
        // the ruler from x 500 to 500 - 50 * 16 = -300, and 120 g moves it to 180.
        weigh(foods, "鸡蛋", 150);
        // Weighing the same food again replaces its weight rather than adding a row, which the
        // two-item list and the 120克 row below depend on.
        weigh(foods, "鸡蛋", 120);
        weigh(foods, "牛奶", 200);
        tap(library.get().findViewById(R.id.llSearchLayout));
        Intent intent = started(AddFoodSearchActivity.class);
        List<AddLibraryFoodItem> carried = intent.getParcelableArrayListExtra("list");
        // Three weighings but two foods, because the egg is counted once.
        assertEquals(2, carried.size());
        // The dinner button sends meal 3 on to the search screen as a string.
        assertEquals("3", intent.getStringExtra("dietTime"));
        ActivityController<AddFoodSearchActivity> searching = DietSteps.open(intent, AddFoodSearchActivity.class);
        Activity screen = searching.get();
        assertEquals(hotNames(), tags(screen));

        search(screen, "鸡");
        ListView results = screen.findViewById(R.id.lvSearchedFood);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llHotSearch).getVisibility());
        assertEquals(Arrays.asList("鸡蛋", "鸡胸肉"), names(results, R.id.tvFoodName));
        // Row 0 is the egg chosen in the library, so it shows the later 120 g weight, not 150.
        assertEquals("120克", text(row(results, 0).findViewById(R.id.tvFoodWeight)));
        TextView selected = screen.findViewById(R.id.tvSelectedNum);
        assertEquals("已选择：2个食物", text(selected));
        weigh(results, "鸡胸肉", 100);
        // Weighing a search result adds it to the count, which started at the two carried foods.
        assertEquals("已选择：3个食物", text(selected));

        tap(screen.findViewById(R.id.btnSave));
        assertTrue(AppRun.until(screen::isFinishing, 5000));
        assertEquals("保存成功", toast());
        // The search screen's result code is handed back to the library screen by hand, since each
        // activity runs on its own controller; the library then finishes.
        shadowOf(library.get()).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        assertTrue(library.get().isFinishing());
        List<String> dinner = new ArrayList<>(eaten(3));
        // Sorted because the order of the backend list is not part of the check.
        Collections.sort(dinner);
        // Energy scales with weight. Milk is 54 kcal per 100 g in the library, so 200 g gives
        // 108.0. The egg's 172.8 is for 120 g, which shows the second weighing replaced the first.
        assertEquals(Arrays.asList("牛奶 200 108.0", "鸡胸肉 100 133.0", "鸡蛋 120 172.8"), dinner);
    }

    /** A food chosen in one search stays chosen through the next search and is saved with the food chosen there, once the server is back. */
    @Test
    public void choicesFromTwoSearchesAreSaved() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        ActivityController<AddLibraryFoodActivity> library = library(R.id.btnAddBreakfast);
        tap(library.get().findViewById(R.id.llSearchLayout));
        Activity screen = DietSteps.open(started(AddFoodSearchActivity.class), AddFoodSearchActivity.class).get();
        search(screen, "鸡");
        weigh(screen.findViewById(R.id.lvSearchedFood), "鸡胸肉", 100);
        // A new search replaces the result list but keeps the food already chosen, so the count
        // below is 2.
        search(screen, "豆");
        weigh(screen.findViewById(R.id.lvSearchedFood), "豆腐", 100);
        assertEquals("已选择：2个食物", text(screen.findViewById(R.id.tvSelectedNum)));
        // The server gone at the first save: its message, the loading dialog closed, the screen kept.
        AppRun.noServer();
        tap(screen.findViewById(R.id.btnSave));
        // Waits for the failure toast, recognised by the host text it carries; the first save must
        // fail while the server is down.
        assertTrue(AppRun.until(() -> toast() != null && toast().contains("127.0.0.1"), 5000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        // With the backend back, the same screen and choices save on a second tap, with no need to
        // choose again.
        AppRun.backend();
        tap(screen.findViewById(R.id.btnSave));
        assertTrue(AppRun.until(screen::isFinishing, 5000));
        List<String> breakfast = new ArrayList<>(eaten(1));
        Collections.sort(breakfast);
        assertEquals(Arrays.asList("豆腐 100 81.0", "鸡胸肉 100 133.0"), breakfast);
    }

    /**
     * The search history keeps the typed names across visits; a history row and a hot tag search;
     * an unknown name says nothing was found; a row's delete and the clear dialog (cancel keeps, confirm empties).
     */
    @Test
    public void searchHistoryHotTagsAndUnknownName() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        ActivityController<AddLibraryFoodActivity> library = library(R.id.btnAddBreakfast);
        tap(library.get().findViewById(R.id.llSearchLayout));
        ActivityController<AddFoodSearchActivity> first = DietSteps.open(started(AddFoodSearchActivity.class), AddFoodSearchActivity.class);
        search(first.get(), "西");
        search(first.get(), "咖啡");
        // Checked right after the unknown name, before the next search can show another toast.
        assertEquals("没有找到相关信息", toast());
        search(first.get(), "豆");
        tap(first.get().findViewById(R.id.ivBack));
        assertTrue(first.get().isFinishing());
        // The first search screen is taken through the rest of its lifecycle, so the second visit
        // is a new activity and only kept data carries over.
        first.pause().stop().destroy();

        tap(library.get().findViewById(R.id.llSearchLayout));
        ActivityController<AddFoodSearchActivity> second = DietSteps.open(started(AddFoodSearchActivity.class), AddFoodSearchActivity.class);
        Activity screen = second.get();
        ListView history = screen.findViewById(R.id.lvHistorySearch);
        // History keeps the typed order, and the unknown name is stored too.
        assertEquals(Arrays.asList("西", "咖啡", "豆"), names(history, R.id.tv_name));
        // Deleting row 1 removes 咖啡 at once from the same adapter.
        tap(row(history, 1).findViewById(R.id.iv_delete));
        assertEquals(Arrays.asList("西", "豆"), names(history, R.id.tv_name));
        clearHistory(screen, false);
        assertEquals(2, history.getAdapter().getCount());
        // A history row runs its name as a search, and 西 finds two foods.
        tapItem(history, 0);
        ListView results = screen.findViewById(R.id.lvSearchedFood);
        assertEquals(Arrays.asList("西兰花", "西红柿"), names(results, R.id.tvFoodName));
        // The count is 0 because no food was weighed in the library before this screen opened.
        assertEquals("已选择：0个食物", text(screen.findViewById(R.id.tvSelectedNum)));

        // The first tag's text view is the first child of the first cell in the flow layout, the
        // same path tags uses.
        TextView tag = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tflHotSearchNameContainer)).getChildAt(0)).getChildAt(0);
        tap(tag);
        assertTrue(names(results, R.id.tvFoodName).contains(text(tag)));

        // Back to the screen later: the hot tags and history again, and the history cleared.
        second.pause().resume();
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        clearHistory(screen, true);
        // The confirm in the dialog empties the history, where the cancel above left both rows.
        assertEquals(0, history.getAdapter().getCount());
    }

    /** The food library: categories, a food's detail with its nutrients, and the library's own search with hot tags. */
    @Test
    @SuppressWarnings("unchecked")
    public void foodLibraryBrowseSearchAndDetail() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        Activity library = DietSteps.fromHome(DietSteps.home(), R.id.food_library_layout, FoodLibraryActivity.class).get();
        ListView categories = library.findViewById(R.id.lvCategory);
        ListView foods = library.findViewById(R.id.lvFood);
        // Five categories over one list of twenty foods, both checked through their adapters.
        assertEquals(Arrays.asList("谷薯类", "肉蛋类", "奶豆类", "蔬菜类", "水果类"), names(categories, R.id.tv_name));
        assertEquals(20, foods.getAdapter().getCount());
        tapItem(categories, 2);
        // A category tap moves the food list's selection; for category 2 it lands on position 8.
        assertEquals(8, foods.getSelectedItemPosition());
        assertEquals("54千卡/100g", text(row(foods, find(foods, "牛奶")).findViewById(R.id.tvFoodEnergy)));
        tapItem(foods, find(foods, "牛奶"));
        Intent intent = started(FoodDetailActivity.class);
        // The detail screen receives the food's id, not its name.
        assertEquals("F301", intent.getStringExtra("dietId"));
        Activity detail = DietSteps.open(intent, FoodDetailActivity.class).get();
        assertEquals("牛奶", text(detail.findViewById(R.id.tvFoodName)));
        assertEquals("100 克", text(detail.findViewById(R.id.tvEdiblePart)));
        assertEquals("54千卡/100克", text(detail.findViewById(R.id.tvEnergy)));
        assertEquals("3.4 克", text(detail.findViewById(R.id.tvCarbohydratePart)));
        assertEquals("3 克", text(detail.findViewById(R.id.tvProteinPart)));
        ListView nutrients = detail.findViewById(R.id.lvMoreNutritionPart);
        // Eleven extra nutrients; row falls back to the adapter for row 9 when it is not laid out
        // on screen.
        assertEquals(11, nutrients.getAdapter().getCount());
        assertEquals("钙", text(row(nutrients, 9).findViewById(R.id.tv_name)));
        assertEquals("104克", text(row(nutrients, 9).findViewById(R.id.tv_detail)));

        tap(library.findViewById(R.id.llSearchLayout));
        ActivityController<FoodSearchActivity> searching = DietSteps.open(started(FoodSearchActivity.class), FoodSearchActivity.class);
        Activity screen = searching.get();
        assertEquals(hotNames(), tags(screen));
        // Uses the second tag, index 1, where the add-food search test used the first.
        TextView tag = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tflHotSearchNameContainer)).getChildAt(1)).getChildAt(0);
        tap(tag);
        ListView results = screen.findViewById(R.id.lvSearchedFood);
        assertTrue(names(results, R.id.tvFoodName).contains(text(tag)));
        search(screen, "咖啡");
        assertEquals("没有找到相关信息", toast());
        search(screen, "豆");
        assertEquals(Arrays.asList("豆腐", "豆浆"), names(results, R.id.tvFoodName));
        tapItem(results, 1);
        // Result row 1 is 豆浆, and its tap starts the detail screen with that food's id.
        assertEquals("F304", started(FoodDetailActivity.class).getStringExtra("dietId"));
        searching.pause().resume();
        assertEquals(View.GONE, results.getVisibility());
        ListView history = screen.findViewById(R.id.lvHistorySearch);
        // Only the two typed searches are in history; the hot tag tapped earlier is not.
        assertEquals(Arrays.asList("咖啡", "豆"), names(history, R.id.tv_name));
        clearHistory(screen, false);
        assertEquals(2, history.getAdapter().getCount());
        clearHistory(screen, true);
        assertEquals(0, history.getAdapter().getCount());
    }

    /** From the start to the daily record, then a meal's add button to the library screen. */
    private static ActivityController<AddLibraryFoodActivity> library(int addButton) throws Exception {
        // Starts from the app's launch each time; the daily record is paused before the library
        // screen is built, as when one screen opens over another.
        ActivityController<FoodActivity> food = DietSteps.fromHome(DietSteps.home(), R.id.science_diet_layout, FoodActivity.class);
        tap(food.get().findViewById(addButton));
        food.pause();
        return DietSteps.open(started(AddLibraryFoodActivity.class), AddLibraryFoodActivity.class);
    }

    /** The hot tags the backend answers now (the most chosen foods). */
    @SuppressWarnings("unchecked")
    private static List<String> hotNames() throws Exception {
        // The backend's hot list is fetched at check time, so the tags are compared with whatever
        // it answers now.
        List<String> names = new ArrayList<>();
        for (Map<String, Object> food : (List<Map<String, Object>>) AppRun.result("/diabetes/app/nologin/diet/selectHotSearch",
                new HashMap<String, Object>())) {
            names.add((String) food.get("name"));
        }
        return names;
    }

    private static List<String> tags(Activity screen) {
        ViewGroup flow = screen.findViewById(R.id.tflHotSearchNameContainer);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Each child of the flow layout wraps the tag's text view as its first child.
            names.add(text(((ViewGroup) flow.getChildAt(i)).getChildAt(0)));
        }
        return names;
    }

    /** The clear-history icon asks first; the dialog's confirm or cancel. */
    private static void clearHistory(Activity screen, boolean confirm) {
        // The dialog is read as the latest one shown, so the icon tap must open it before it is
        // looked up.
        tap(screen.findViewById(R.id.ivHistoryRecordClear));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.findViewById(confirm ? R.id.confirm : R.id.cancel));
        assertFalse(ask.isShowing());
    }
}
