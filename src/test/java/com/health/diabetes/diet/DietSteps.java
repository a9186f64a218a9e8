package com.health.diabetes.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps the diet tests share: the logged-in start, taps, the weight popup, searches and the backend's diet record. */
final class DietSteps {

    private DietSteps() {
    }

    /** From the app's start with the stored login to the home dashboard. */
    static Activity home() throws Exception {
        AppRun.launch();
        Activity home = AppRun.next(10000);
        assertTrue(home instanceof HomeActivity);
        AppRun.idle(300);
        return home;
    }

    /** Taps a tile of the home tab and opens the screen it starts, kept so its lifecycle can go on. */
    static <T extends Activity> ActivityController<T> fromHome(Activity home, int tile, Class<T> screen) {
        tap(AppRun.homeView(home, tile));
        return open(started(screen), screen);
    }

    static <T extends Activity> ActivityController<T> open(Intent intent, Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        AppRun.idle(200);
        return controller;
    }

    /** The screen the app starts next (asserted to be of the given class). */
    static Intent started(Class<?> screen) {
        return AppRun.started(screen, 3000);
    }

    /** Taps a view and lets the main looper run (a debounced tap is dropped until it has). */
    static void tap(View view) {
        assertTrue(view.performClick());
        AppRun.idle(200);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row a list shows for a position (laid out when on screen). */
    static View row(AdapterView<?> list, int position) {
        View child = list.getChildAt(position - list.getFirstVisiblePosition());
        return child != null ? child : list.getAdapter().getView(position, null, list);
    }

    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
        AppRun.idle(200);
    }

    /** The position of the row whose name is given. */
    static int find(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(AppRun.text(list.getAdapter().getView(i, null, list).findViewById(R.id.tvFoodName)))) {
                return i;
            }
        }
        throw new AssertionError("no " + name);
    }

    static List<String> names(ListView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(AppRun.text(list.getAdapter().getView(i, null, list).findViewById(nameId)));
        }
        return names;
    }

    /**
     * Taps a food, drags the gram ruler of the weight popup by whole steps (one gram each, from 100)
     * and confirms. Gives the popup.
     */
    static PopupWindow weigh(ListView foods, String name, int grams) {
        tapItem(foods, find(foods, name));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals(name, AppRun.text(content.findViewById(R.id.tvFoodName)));
        View ruler = content.findViewById(R.id.rvFoodWeightScaleplate);
        float gap = 8 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500 - (grams - 100) * gap, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 500 - (grams - 100) * gap, 10, 0));
        assertEquals(grams + "克", AppRun.text(content.findViewById(R.id.tvSelectedFoodWeight)));
        tap(content.findViewById(R.id.tvConfirm));
        assertTrue(!popup.isShowing());
        return popup;
    }

    /** Types a name into a search field (a tap focuses it) and presses the keyboard's search key. */
    static void search(Activity screen, String name) {
        EditText field = screen.findViewById(R.id.etSearch);
        shadowOf(screen).setCurrentFocus(field);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(300);
    }

    /** The backend's record of today for one meal (1 breakfast, 2 lunch, 3 dinner). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> meal(int dietTime) throws Exception {
        List<Map<String, Object>> meals = (List<Map<String, Object>>) AppRun.call("/diabetes/app/record/diet/scientificDiet", AppRun.auth())
                .get("currentList");
        return meals.get(dietTime - 1);
    }

    /** The names of the foods the backend holds for one meal of today. */
    @SuppressWarnings("unchecked")
    static List<String> eaten(int dietTime) throws Exception {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> food : (List<Map<String, Object>>) meal(dietTime).get("list")) {
            names.add(food.get("dietName") + " " + food.get("dietWei") + " " + food.get("kcal"));
        }
        return names;
    }
}
