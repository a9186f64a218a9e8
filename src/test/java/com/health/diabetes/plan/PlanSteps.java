package com.health.diabetes.plan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the plan tests share: a logged-in start to the home screen, started screens, the time picker, the calendar. */
final class PlanSteps {

    private PlanSteps() {
    }

    /** From the app's start with the stored login: the splash opens HomeActivity and its home tab loads. */
    static Activity start() throws Exception {
        AppRun.permissionsGranted();
        Activity splash = AppRun.launch();
        Intent intent = AppRun.started(HomeActivity.class, 10000);
        assertTrue(AppRun.until(splash::isFinishing, 10000));
        return AppRun.loaded(AppRun.open(intent));
    }

    /** Taps a view of the home tab and opens the screen it starts. */
    static Activity openFromHome(Activity home, int id, Class<?> screen) throws Exception {
        AppRun.tap(AppRun.homeView(home, id));
        return AppRun.open(started(screen));
    }

    /** The screen the app starts next (asserted to be of the given class). */
    static Intent started(Class<?> screen) {
        return AppRun.started(screen, 3000);
    }

    /** Sets the open time picker's hour and minute wheels and confirms. */
    static void pickTime(int hour, int minute) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        AppRun.tap(dialog.findViewById(R.id.confirm));
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The device's calendar provider, which the host lacks: calendars, events and reminders kept in memory. */
    static CalendarStore calendar() {
        return Robolectric.setupContentProvider(CalendarStore.class, CalendarContract.AUTHORITY);
    }

    public static final class CalendarStore extends ContentProvider {
        private final Map<String, List<ContentValues>> tables = new HashMap<>();
        private long ids;

        List<ContentValues> rows(Uri uri) {
            return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put("_id", ++ids);
            rows(uri).add(row);
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), ids);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows(uri)) {
                if (args == null || args[0].equals(row.getAsString(CalendarContract.Events.CALENDAR_ID))) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            long id = ContentUris.parseId(uri);
            return rows(uri).removeIf(row -> row.getAsLong("_id") == id) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
