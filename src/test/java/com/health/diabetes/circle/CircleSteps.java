package com.health.diabetes.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.health.diabetes.AppRun;
import com.health.diabetes.R;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.fragment.HomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps the circle and psychology tests share: a logged-in start to the home screen, taps, and the backend as the user. */
final class CircleSteps {

    private CircleSteps() {
    }

    /** From the app's start with the stored login: the splash opens HomeActivity, whose home tab has loaded. */
    static Activity home() throws Exception {
        // The person granted the permissions HomeActivity asks for on an earlier start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        AppRun.launch();
        Intent intent = AppRun.nextIntent(30000);
        assertNotNull(intent);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity home = AppRun.open(intent);
        final TextView count = fragment(home, HomeFragment.class).getView().findViewById(R.id.tv_count);
        assertTrue(AppRun.until(() -> count.getText().length() > 0, 10000));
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

    /** The stored login as the app sends it, with the user's ID number. */
    static Map<String, Object> auth() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
        Map<String, Object> p = new HashMap<>();
        p.put("token", prefs.getString("token", ""));
        p.put("currentAli", prefs.getString("account_name", ""));
        p.put("pplIdn", prefs.getString("iden", ""));
        return p;
    }

    /** Shares a picture to the circle as that user, as the analysis screen's share does (multipart); gives the post's code. */
    @SuppressWarnings("unchecked")
    static String post(Map<String, Object> user) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : new String[]{"pplIdn", "currentAli", "token"}) {
            body.addFormDataPart(key, (String) user.get(key));
        }
        body.addFormDataPart("file", "share.png", okhttp3.RequestBody.create(MediaType.parse("image/png"), png()));
        Request request = new Request.Builder().url("http://127.0.0.1:" + AppRun.backend().port() + "/diabetes/app/patient/addGlucoseFriends")
                .post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Map<String, Object> answer = new Gson().fromJson(response.body().string(), Map.class);
            assertEquals(answer.toString(), 1, ((Number) answer.get("code")).intValue());
            return (String) answer.get("resultData");
        }
    }

    /** A small picture, as the share's screenshot. */
    private static byte[] png() throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Calls an endpoint as that user, with extra key/value pairs. */
    static Object call(Map<String, Object> user, String path, Object... keyValues) throws Exception {
        Map<String, Object> p = new HashMap<>(user);
        for (int i = 0; i < keyValues.length; i += 2) {
            p.put((String) keyValues[i], keyValues[i + 1]);
        }
        return AppRun.result(path, p);
    }

    static void tap(View view) {
        assertTrue(view.performClick());
        AppRun.idle(0);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** A row as the list shows it. */
    static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The screen the app starts next, asserted to be of that class. */
    static Intent started(Class<?> screen) {
        Intent intent = AppRun.nextIntent(5000);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** No progress dialog is left showing once the requests in flight (this screen's and the one below) have answered. */
    static void noProgress() throws Exception {
        assertTrue("a progress dialog stays open", AppRun.until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        }, 5000));
    }
}
