package com.health.diabetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import backend.Backend;

import com.health.diabetes.entity.DayTask;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.AddPlanFragment;
import com.health.diabetes.ui.fragment.HomeFragment;

/**
 * Runs the app as its host does: the backend replacement on this machine, the manifest's launcher
 * activity, the main looper, and the screens the app starts.
 */
public final class AppRun {

    private static Backend backend;

    private AppRun() {
    }

    /** Starts the backend replacement once and points the app's API setting at it. */
    public static Backend backend() throws IOException {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("diabetes.api.origin", "http://127.0.0.1:" + backend.port());
        return backend;
    }

    private static int users;

    /** Calls the backend replacement directly, with the app's request encoding; gives resultData. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> call(String path, Map<String, Object> params) throws IOException {
        Object data = result(path, params);
        return data instanceof Map ? (Map<String, Object>) data : new HashMap<String, Object>();
    }

    /** Like call, but gives resultData as parsed (a list, a number, a map ...). */
    @SuppressWarnings("unchecked")
    public static Object result(String path, Map<String, Object> params) throws IOException {
        String body = new Gson().toJson(Collections.singletonMap("params", Backend.encrypt(new Gson().toJson(params))));
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend().port() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Map<String, Object> answer = new Gson().fromJson(response.body().string(), Map.class);
            if (((Number) answer.get("code")).intValue() != 1) {
                throw new IOException(path + ": " + answer);
            }
            return answer.get("resultData");
        }
    }

    /**
     * Registers a new user on the backend, logs in and stores the login as the login screen
     * does, so that the next start goes to the home dashboard. Gives the user's ID number.
     */
    @SuppressWarnings("unchecked")
    public static String loggedIn() throws IOException {
        users++;
        // Unique in the run; the 17th digit is odd, so every such user is a man whatever the test order.
        String iden = String.format("11%04d19800101%02d1%d", users / 100 % 10000, users % 100, users % 10);
        String phone = String.format("1390000%04d", users);
        String account = "user" + users + "_" + System.nanoTime() % 100000;
        Map<String, Object> user = new HashMap<>();
        user.put("pplIdn", iden);
        user.put("pplAli", account);
        user.put("pplPsw", "123456");
        user.put("pplNam", "测试用户" + users);
        user.put("pplMob", phone);
        user.put("aid", "110101");
        user.put("hosCod", "");
        call("/diabetes/app/nologin/patient/addPatient", user);
        Map<String, Object> login = new HashMap<>();
        login.put("pplIdn", "");
        login.put("pplAli", account);
        login.put("pplMob", account);
        login.put("pplPsw", "123456");
        Map<String, Object> info = (Map<String, Object>) call("/diabetes/app/nologin/patient/loginIn", login).get("userInfo");
        RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE).edit()
                .putString("iden", iden)
                .putString("name", (String) info.get("pplNam"))
                .putString("phone", phone)
                .putString("account_name", account)
                .putString("token", (String) info.get("token"))
                .putString("updateFlag", (String) info.get("updateFlag"))
                .putString("sex", (String) info.get("pplSex"))
                .apply();
        return iden;
    }

    /** Points the app at a port on this machine where nothing listens. */
    public static void noServer() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("diabetes.api.origin", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Creates the activity that the manifest names as the launcher, as the host does. */
    public static Activity launch() throws ClassNotFoundException {
        freshProcess();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        return open(main);
    }

    /**
     * Each test is a new process of the app, while the JVM keeps static fields from test to test: the
     * state the app keeps for its process (SpUtil's and SpUtils' preferences, the invalid-login dialog flag) starts
     * over with this test's application.
     */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field sp = com.health.diabetes.util.SpUtil.class.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE));
            java.lang.reflect.Field prefs = com.health.diabetes.util.SpUtils.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.health.diabetes.DiabetesApplication.setLoginDialogShown(false);
    }

    /** Creates, starts and resumes the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for a while, letting background work post back to it. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app starts another screen, then opens that screen. */
    public static Activity next(long timeoutMillis) throws ClassNotFoundException {
        Intent intent = nextIntent(timeoutMillis);
        return intent == null ? null : open(intent);
    }

    /** Runs the main looper until the app starts another screen and gives its intent. */
    public static Intent nextIntent(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            sleep(20);
        }
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static boolean until(java.util.concurrent.Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(20);
        }
    }

    /** The app's stored login (its "Diabetes" preferences). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
    }

    /** The stored login as the app sends it: token, account name and the user's ID number. */
    public static Map<String, Object> auth() {
        Map<String, Object> p = new HashMap<>();
        p.put("token", prefs().getString("token", ""));
        p.put("currentAli", prefs().getString("account_name", ""));
        p.put("pplIdn", prefs().getString("iden", ""));
        return p;
    }

    /** The stored user is screened: height 170, weight 65 and a fasting glucose of 7.5 make it 糖尿病 (level 3); gives its code. */
    @SuppressWarnings("unchecked")
    public static String screened() throws IOException {
        Map<String, Object> p = auth();
        p.put("diaHei", "170");
        p.put("diaWei", "65");
        p.put("bldFst", "7.5");
        return (String) ((Map<String, Object>) call("/diabetes/app/patient/addScreen", p).get("diagnosis")).get("diaCod");
    }

    /** The person granted the permissions HomeActivity asks for on an earlier start. */
    public static void permissionsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    /** From the app's start with the stored login, the permissions granted: the splash opens HomeActivity, its home tab loaded. */
    public static Activity home(long timeoutMillis) throws Exception {
        permissionsGranted();
        launch();
        return loaded(open(started(HomeActivity.class, timeoutMillis)));
    }

    /** Waits until HomeActivity's home tab has loaded (tv_count shows), then lets it settle. */
    public static <A extends Activity> A loaded(A home) throws Exception {
        final TextView count = homeView(home, R.id.tv_count);
        assertTrue(until(() -> count.getText().length() > 0, 10000));
        idle(300);
        return home;
    }

    /** A view of HomeActivity's home tab (the tab bar and other tabs reuse some ids). */
    public static <V extends View> V homeView(Activity home, int id) {
        return fragment(home, HomeFragment.class).getView().findViewById(id);
    }

    /** The activity's fragment of that type. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The screen the app starts next within the timeout, asserted to be of the given class. */
    public static Intent started(Class<?> screen, long timeoutMillis) {
        Intent intent = nextIntent(timeoutMillis);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a view and lets the main looper run (a debounced tap is dropped until it has). */
    public static void tap(View view) {
        assertTrue(view.performClick());
        idle(0);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A row as the list shows it, bound by its adapter. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the home task of that code ("去完成") and opens the screen it starts. */
    public static Activity homeTask(Activity home, String code) throws Exception {
        ListView tasks = homeView(home, R.id.lvDayTaskList);
        for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
            if (((DayTask) tasks.getAdapter().getItem(i)).getTaskCode().equals(code)) {
                tap(tasks.getAdapter().getView(i, null, tasks).findViewById(R.id.btnGoToFinish));
                return next(3000);
            }
        }
        throw new AssertionError("no task " + code);
    }

    /** The plan calendar (add tab): taps today's plan icon at that position and opens the screen it starts. */
    public static Activity planItem(Activity home, int position) throws Exception {
        tap((View) home.findViewById(R.id.tv_add).getParent());
        final RecyclerView icons = fragment(home, AddPlanFragment.class).getView().findViewById(R.id.swipe_target);
        assertTrue(until(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 8, 5000));
        tap(row(icons, position).findViewById(R.id.add_layout));
        return next(3000);
    }

    /** The person pulls the layout down (a refresh). */
    public static void pullDown(View layout) {
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {20, 120, 700, 700};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + 50 * i, actions[i], layout.getWidth() / 2f, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The texts (and empty fields' hints) of the views a person sees. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = ((EditText) view).getHint();
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
