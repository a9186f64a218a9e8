package com.health.diabetes.measure;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Steps the measurement tests share: a logged-in start to the home screen, taps, dialogs and the backend's records. */
final class MeasureSteps {

    private MeasureSteps() {
    }

    /** A fresh logged-in user; with a screening (fasting 7.5: 糖尿病, level 3) when screened, which gives home tasks and a plan. */
    static Activity home(boolean screened) throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        if (screened) {
            AppRun.screened();
        }
        AppRun.launch();
        Activity home = AppRun.open(AppRun.started(HomeActivity.class, 30000));
        // The home screen asks for its runtime permissions (screens the app does not run here); those requests stay unanswered.
        Intent intent;
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (intent != null);
        return AppRun.loaded(home);
    }

    static void tap(Activity a, int id) {
        AppRun.tap(a.findViewById(id));
    }

    /** The screen the app starts next, asserted to be of that class. */
    static Intent started(Class<?> screen) {
        return AppRun.started(screen, 5000);
    }

    /** Waits for the clock-in dialog after a task's save; its button closes the screen. */
    static void clockIn(final Activity screen) throws Exception {
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnIKnow) != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(!screen.isFinishing());
        AppRun.tap(dialog.findViewById(R.id.btnIKnow));
        assertTrue(screen.isFinishing());
    }

    /** Confirms the picker dialog that is showing (its wheel at the preset choice). */
    static void confirmPicker() {
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    /** The user's records of a kind (Glucose, Pressure, Weight, Sports, Medicine) on the backend, newest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(String kind) throws Exception {
        Map<String, Object> p = AppRun.auth();
        p.put("sTime", "");
        p.put("eTime", "");
        return (List<Map<String, Object>>) AppRun.call("/diabetes/app/patient/selectSelf" + kind, p).get("list");
    }

    /** Stores a record of a kind directly on the backend (the screens' own paths are tested elsewhere). */
    static void record(String endpoint, Object... keyValues) throws Exception {
        Map<String, Object> p = AppRun.auth();
        for (int i = 0; i < keyValues.length; i += 2) {
            p.put((String) keyValues[i], keyValues[i + 1]);
        }
        AppRun.call("/diabetes/app/patient/" + endpoint, p);
    }
}
