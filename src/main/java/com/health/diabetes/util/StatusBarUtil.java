/*
 * Reports whether an activity's window has FLAG_TRANSLUCENT_STATUS set; below KitKat, where that
 * flag does not exist, it returns false without touching the window.
 */
package com.health.diabetes.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isTranslucentStatusEnabled(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        Window win = activity.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        return (params.flags & bits) != 0;
    }
}
