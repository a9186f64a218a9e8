package com.health.diabetes.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the plan tests share: a logged-in start to the home screen, taps, started screens, the time picker. */
final class PlanSteps {

    private PlanSteps() {
    }

    /** The stored login as the app sends it, with the user's ID number. */
    static Map<String, Object> auth() {
        SharedPreferences prefs = prefs();
        Map<String, Object> p = new HashMap<>();
        p.put("token", prefs.getString("token", ""));
        p.put("currentAli", prefs.getString("account_name", ""));
        p.put("pplIdn", prefs.getString("iden", ""));
        return p;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
    }

    /** The stored user is screened: height 170, weight 65 and a fasting glucose of 7.5 make it 糖尿病; gives the screening's code. */
    @SuppressWarnings("unchecked")
    static String screened() throws Exception {
        Map<String, Object> p = auth();
        p.put("diaHei", "170");
        p.put("diaWei", "65");
        p.put("bldFst", "7.5");
        return (String) ((Map<String, Object>) AppRun.call("/diabetes/app/patient/addScreen", p).get("diagnosis")).get("diaCod");
    }

    /** From the app's start with the stored login: the splash opens HomeActivity and its home tab loads. */
    static Activity start() throws Exception {
        // The person granted the permissions the app asks for on an earlier start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity splash = AppRun.launch();
        Intent intent = AppRun.nextIntent(10000);
        assertTrue(AppRun.until(splash::isFinishing, 10000));
        assertNotNull(intent);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity home = AppRun.open(intent);
        final TextView count = fragment(home, HomeFragment.class).getView().findViewById(R.id.tv_count);
        assertTrue(AppRun.until(() -> count.getText().length() > 0, 10000));
        AppRun.idle(300);
        return home;
    }

    /** Taps a view of the home tab and opens the screen it starts. */
    static Activity openFromHome(Activity home, int id, Class<?> screen) throws Exception {
        tap(fragment(home, HomeFragment.class).getView().findViewById(id));
        return AppRun.open(started(screen));
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a view and lets the main looper run (a debounced tap is dropped until it has). */
    static void tap(View view) {
        assertTrue(view.performClick());
        AppRun.idle(0);
    }

    /** The screen the app starts next (asserted to be of the given class). */
    static Intent started(Class<?> screen) {
        Intent intent = AppRun.nextIntent(3000);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Row position of a list as the person sees it, bound by its adapter. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        @SuppressWarnings("unchecked")
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Sets the open time picker's hour and minute wheels and confirms. */
    static void pickTime(int hour, int minute) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        tap(dialog.findViewById(R.id.confirm));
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
