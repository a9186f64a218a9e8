/*
 * Covers two failure paths of the diet screens: a save the backend refuses, and a backend that has
 * stopped answering. Both tests start from home, open the daily record through its diet tile, and
 * open the food library from the lunch button. Toasts and dialogs are polled with AppRun.until
 * because the replies arrive asynchronously. In the second test AppRun.noServer is switched on
 * only after the record has loaded once, so the failures come from the reloads that follow.
 */
package com.health.diabetes.diet;

import static com.health.diabetes.diet.DietSteps.started;
import static com.health.diabetes.diet.DietSteps.tap;
import static com.health.diabetes.diet.DietSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.AddLibraryFoodActivity;
import com.health.diabetes.ui.activity.FoodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the diet screens do when a save is refused or the server can't be reached. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DietFailuresTest {

    /** Saving with no food chosen is refused by the backend: the library says so and stays open. */
    @Test
    public void savingNothingIsRefused() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        ActivityController<FoodActivity> food = DietSteps.fromHome(DietSteps.home(), R.id.science_diet_layout, FoodActivity.class);
        tap(food.get().findViewById(R.id.btnAddLunch));
        Activity library = DietSteps.open(started(AddLibraryFoodActivity.class), AddLibraryFoodActivity.class).get();
        tap(library.findViewById(R.id.btnSave));
        // Nothing was weighed before saving; the refusal arrives asynchronously, so the toast is
        // polled for up to 5000 ms.
        assertTrue(AppRun.until(() -> "保存失败".equals(toast()), 5000));
        assertFalse(library.isFinishing());
        // Lunch is dietTime 2, the value the lunch button passes to the library, and the backend
        // must hold no lunch entries afterwards.
        assertEquals(0, DietSteps.eaten(2).size());
    }

    /** The server gone: the daily record and the library say why and close their loading dialogs; save does nothing. */
    @Test
    public void serverGoneLoadsFailWithTheirMessage() throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        ActivityController<FoodActivity> food = DietSteps.fromHome(DietSteps.home(), R.id.science_diet_layout, FoodActivity.class);
        AppRun.noServer();
        // Pausing and resuming the record makes it load again, this time against the missing
        // server.
        food.pause().resume();
        // The connection error's message contains the local address, which tells this toast apart
        // from any other.
        assertTrue(AppRun.until(() -> toast() != null && toast().contains("127.0.0.1"), 5000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(food.get().findViewById(R.id.btnAddLunch));
        // Clears the record's dialog so that getLatestDialog below returns the library's own
        // loading dialog.
        ShadowDialog.reset();
        Activity library = DietSteps.open(started(AddLibraryFoodActivity.class), AddLibraryFoodActivity.class).get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.until(() -> !loading.isShowing(), 5000));
        assertTrue(toast().contains("127.0.0.1"));
        // Because the load failed, the food list never gets an adapter, and the save tap must then
        // leave the screen open.
        assertNull(((ListView) library.findViewById(R.id.lvFood)).getAdapter());
        tap(library.findViewById(R.id.btnSave));
        assertFalse(library.isFinishing());
    }
}
