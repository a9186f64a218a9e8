package com.health.diabetes.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.HomeFragment;
import com.health.diabetes.ui.fragment.MeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Steps the screening and web-page tests share: the logged-in start, taps, toasts and the screens started. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
    }

    /** The stored login's token, account name and ID number, as the app sends them. */
    static Map<String, Object> auth() {
        Map<String, Object> p = new HashMap<>();
        p.put("token", login().getString("token", ""));
        p.put("currentAli", login().getString("account_name", ""));
        p.put("pplIdn", login().getString("iden", ""));
        return p;
    }

    /** The stored user's screenings, newest first, as the backend keeps them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> latestScreening() throws Exception {
        Map<String, Object> p = auth();
        p.put("diaCod", "");
        return ((java.util.List<Map<String, Object>>) AppRun.call("/diabetes/app/patient/selectScreenReport", p).get("prList")).get(0);
    }

    /** With a stored login, from the app's start: the splash opens HomeActivity and its home tab has loaded. */
    static Activity home() throws Exception {
        // The person granted the permissions HomeActivity asks for on an earlier start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                "android.permission.POST_NOTIFICATIONS");
        AppRun.launch();
        Activity home = AppRun.next(10000);
        assertTrue(home instanceof HomeActivity);
        final TextView count = tab(home, HomeFragment.class).findViewById(R.id.tv_count);
        assertTrue(AppRun.until(() -> count.getText().length() > 0, 10000));
        AppRun.idle(300);
        return home;
    }

    /** The view of one of HomeActivity's tabs (the tabs reuse some ids). */
    static View tab(Activity home, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The Me tab, shown, with the profile loaded. */
    static View meTab(Activity home) throws Exception {
        tap(home.findViewById(R.id.me_layout));
        final View me = tab(home, MeFragment.class);
        assertTrue(AppRun.until(() -> text(me.findViewById(R.id.tv_name)).length() > 0, 5000));
        return me;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view (a radio button or check box may have no click listener of its own). */
    static void tap(View view) {
        assertTrue(view.performClick() || view instanceof CompoundButton);
        AppRun.idle(0);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Tapping the view shows the toast and starts nothing. */
    static void refused(Activity a, int id, String toast) {
        int shown = ShadowToast.shownToastCount();
        tap(a, id);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextIntent(0));
    }

    /** The screen the app starts next (asserted to be of the given class). */
    static Intent started(Class<?> screen) {
        Intent intent = AppRun.nextIntent(5000);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the app starts next. */
    static Activity opened(Class<?> screen) throws Exception {
        return AppRun.open(started(screen));
    }

    /** The person presses the back key (down and up) on the screen. */
    static void backKey(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.idle(0);
    }
}
