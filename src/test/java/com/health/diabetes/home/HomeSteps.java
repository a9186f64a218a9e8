package com.health.diabetes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** Steps the home tests share: a logged-in start to the dashboard, the user's screening, taps and started screens. */
final class HomeSteps {

    private HomeSteps() {
    }

    /** The stored login's token and account name, as the app sends them, with the user's ID number. */
    static Map<String, Object> auth() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
        Map<String, Object> p = new HashMap<>();
        p.put("token", prefs.getString("token", ""));
        p.put("currentAli", prefs.getString("account_name", ""));
        p.put("pplIdn", prefs.getString("iden", ""));
        return p;
    }

    /** The stored user has a screening: a fasting glucose of 7.5 makes it 糖尿病, management level 3. */
    static void screened() throws Exception {
        Map<String, Object> p = auth();
        p.put("diaHei", "170");
        p.put("diaWei", "65");
        p.put("bldFst", "7.5");
        AppRun.call("/diabetes/app/patient/addScreen", p);
    }

    /** From the app's start with the stored login: the splash opens HomeActivity, kept so its lifecycle can go on. */
    static ActivityController<HomeActivity> start() throws Exception {
        // The person granted the permissions HomeActivity asks for on an earlier start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity splash = AppRun.launch();
        Intent intent = AppRun.nextIntent(10000);
        assertTrue(AppRun.until(splash::isFinishing, 10000));
        assertNotNull(intent);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        final View count = homeView(home.get(), R.id.tv_count);
        assertTrue(AppRun.until(() -> ((TextView) count).getText().length() > 0, 10000));
        AppRun.idle(300);
        return home;
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A view of the home tab (the tab bar and other tabs reuse some ids). */
    static <V extends View> V homeView(Activity home, int id) {
        return fragment(home, HomeFragment.class).getView().findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a view and lets the main looper run (a debounced tap is dropped until it has). */
    static void tap(View view) {
        assertTrue(view.performClick());
        AppRun.idle(0);
    }

    /** Taps an entry of a list or grid. */
    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRun.idle(0);
    }

    /** A row as the list shows it. */
    static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The screen the app starts next (asserted to be of the given class). */
    static Intent started(Class<?> screen) {
        Intent intent = AppRun.nextIntent(3000);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
