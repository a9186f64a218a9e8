package com.health.diabetes.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.MeFragment;

import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Steps the screening and web-page tests share: the logged-in start, taps, toasts and the screens started. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /** The stored user's screenings, newest first, as the backend keeps them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> latestScreening() throws Exception {
        Map<String, Object> p = AppRun.auth();
        p.put("diaCod", "");
        return ((java.util.List<Map<String, Object>>) AppRun.call("/diabetes/app/patient/selectScreenReport", p).get("prList")).get(0);
    }

    /** The view of one of HomeActivity's tabs (the tabs reuse some ids). */
    static View tab(Activity home, Class<? extends Fragment> type) {
        return AppRun.fragment(home, type).getView();
    }

    /** The Me tab, shown, with the profile loaded. */
    static View meTab(Activity home) throws Exception {
        tap(home.findViewById(R.id.me_layout));
        final View me = tab(home, MeFragment.class);
        assertTrue(AppRun.until(() -> AppRun.text(me.findViewById(R.id.tv_name)).length() > 0, 5000));
        return me;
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
        return AppRun.started(screen, 5000);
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
