/*
 * Keeps one Toast built by init from the application context and reuses it, so each showToast
 * replaces the current text. Calling showToast before init throws a NullPointerException.
 */
package com.health.diabetes.util;

import android.content.Context;
import android.widget.Toast;

import com.health.diabetes.DiabetesApplication;

public class ToastUtil {
    private static Context context;
    private static Toast toast;

    public static void showToast(int resId) {
        toast.setText(resId);
        toast.show();
    }

    public static void init(Context context1) {
        context = DiabetesApplication.getContext();
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        toast.setText(text);
        toast.show();
    }
}
