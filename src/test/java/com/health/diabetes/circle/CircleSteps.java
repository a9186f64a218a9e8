package com.health.diabetes.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.health.diabetes.AppRun;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps the circle and psychology tests share: taps, posts and the backend as the user. */
final class CircleSteps {

    private CircleSteps() {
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

    static void tap(Activity a, int id) {
        AppRun.tap(a.findViewById(id));
    }

    /** The screen the app starts next, asserted to be of that class. */
    static Intent started(Class<?> screen) {
        return AppRun.started(screen, 5000);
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
