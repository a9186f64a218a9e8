package com.health.diabetes.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.entity.DayTask;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.AddPlanFragment;
import com.health.diabetes.ui.fragment.HomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the measurement tests share: a logged-in start to the home screen, its entries, taps, and the backend's records. */
final class MeasureSteps {

    private MeasureSteps() {
    }

    /** A fresh logged-in user; with a screening (fasting 7.5: 糖尿病, level 3) when screened, which gives home tasks and a plan. */
    static Activity home(boolean screened) throws Exception {
        AppRun.backend();
        AppRun.loggedIn();
        if (screened) {
            Map<String, Object> p = auth();
            p.put("diaHei", "170");
            p.put("diaWei", "65");
            p.put("bldFst", "7.5");
            AppRun.call("/diabetes/app/patient/addScreen", p);
        }
        AppRun.launch();
        Intent intent = AppRun.nextIntent(30000);
        assertNotNull(intent);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity home = AppRun.open(intent);
        // The home screen asks for its runtime permissions (screens the app does not run here); those requests stay unanswered.
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (intent != null);
        final TextView count = homeView(home, R.id.tv_count);
        assertTrue(AppRun.until(() -> count.getText().length() > 0, 10000));
        AppRun.idle(300);
        return home;
    }

    static <V extends View> V homeView(Activity home, int id) {
        return fragment(home, HomeFragment.class).getView().findViewById(id);
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the home task of that code ("去完成") and opens the screen it starts. */
    static Activity homeTask(Activity home, String code) throws Exception {
        ListView tasks = homeView(home, R.id.lvDayTaskList);
        for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
            if (((DayTask) tasks.getAdapter().getItem(i)).getTaskCode().equals(code)) {
                tap(tasks.getAdapter().getView(i, null, tasks).findViewById(R.id.btnGoToFinish));
                return AppRun.next(3000);
            }
        }
        throw new AssertionError("no task " + code);
    }

    /** The plan calendar (add tab): taps today's plan icon at that position and opens the screen it starts. */
    static Activity planItem(Activity home, int position) throws Exception {
        tap((View) home.findViewById(R.id.tv_add).getParent());
        final RecyclerView icons = fragment(home, AddPlanFragment.class).getView().findViewById(R.id.swipe_target);
        assertTrue(AppRun.until(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 8, 5000));
        RecyclerView.ViewHolder holder = icons.getAdapter().createViewHolder(icons, icons.getAdapter().getItemViewType(position));
        icons.getAdapter().bindViewHolder(holder, position);
        tap(holder.itemView.findViewById(R.id.add_layout));
        return AppRun.next(3000);
    }

    static void tap(View view) {
        assertTrue(view.performClick());
        AppRun.idle(0);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen the app starts next, asserted to be of that class. */
    static Intent started(Class<?> screen) {
        Intent intent = AppRun.nextIntent(5000);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the clock-in dialog after a task's save; its button closes the screen. */
    static void clockIn(final Activity screen) throws Exception {
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnIKnow) != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(!screen.isFinishing());
        tap(dialog.findViewById(R.id.btnIKnow));
        assertTrue(screen.isFinishing());
    }

    /** Confirms the picker dialog that is showing (its wheel at the preset choice). */
    static void confirmPicker() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    /** The stored login as the app sends it, with the user's ID number. */
    static Map<String, Object> auth() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
        Map<String, Object> p = new HashMap<>();
        p.put("token", prefs.getString("token", ""));
        p.put("currentAli", prefs.getString("account_name", ""));
        p.put("pplIdn", prefs.getString("iden", ""));
        return p;
    }

    /** The user's records of a kind (Glucose, Pressure, Weight, Sports, Medicine) on the backend, newest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(String kind) throws Exception {
        Map<String, Object> p = auth();
        p.put("sTime", "");
        p.put("eTime", "");
        return (List<Map<String, Object>>) AppRun.call("/diabetes/app/patient/selectSelf" + kind, p).get("list");
    }

    /** Stores a record of a kind directly on the backend (the screens' own paths are tested elsewhere). */
    static void record(String endpoint, Object... keyValues) throws Exception {
        Map<String, Object> p = auth();
        for (int i = 0; i < keyValues.length; i += 2) {
            p.put((String) keyValues[i], keyValues[i + 1]);
        }
        AppRun.call("/diabetes/app/patient/" + endpoint, p);
    }
}
