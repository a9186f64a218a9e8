package com.health.diabetes.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.health.diabetes.AppRun;
import com.health.diabetes.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Steps the home tests share: a logged-in start to the dashboard, list taps and started screens. */
final class HomeSteps {

    private HomeSteps() {
    }

    /** From the app's start with the stored login: the splash opens HomeActivity, kept so its lifecycle can go on. */
    static ActivityController<HomeActivity> start() throws Exception {
        AppRun.permissionsGranted();
        Activity splash = AppRun.launch();
        Intent intent = AppRun.started(HomeActivity.class, 10000);
        assertTrue(AppRun.until(splash::isFinishing, 10000));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        AppRun.loaded(home.get());
        return home;
    }

    /** Taps an entry of a list or grid. */
    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRun.idle(0);
    }

    /** The screen the app starts next (asserted to be of the given class). */
    static Intent started(Class<?> screen) {
        return AppRun.started(screen, 3000);
    }
}
