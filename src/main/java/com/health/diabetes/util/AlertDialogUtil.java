/*
 * Shows two fixed-layout dialogs, each non-cancelable and sized to 95 percent of the screen width.
 * The invalid-login dialog is skipped while DiabetesApplication's shown flag is set, and its
 * confirm button is wired to LoginClickListener; the clock-in dialog shows caller text and closes
 * the activity through CloseClickListener.
 */
package com.health.diabetes.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.view.widget.CustomDialog;

public class AlertDialogUtil {
    /**
     * 显示无效登录提示框
     * @param context 上下文
     */
    public static void showInvalidLoginDialog(Context context) {
        // Prevents stacking a second login prompt; the flag is set right after the dialog is shown
        // below.
        if (DiabetesApplication.isLoginDialogShown()) {
            return;
        }
        Builder builder = new Builder(context);
        View view = View.inflate(context, R.layout.view_invalidation_login,null);

        TextView confirmTV = view.findViewById(R.id.confirm);

        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        DiabetesApplication.setLoginDialogShown(true);

        // Window attributes are adjusted after show(); on a 1080-pixel-wide screen the width
        // becomes (int)(1080 * 0.95) = 1026.
        Window window = dialog.getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params=window.getAttributes();
        params.width= (int) (screenWidth * 0.95);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // The listener holds both the context and the dialog so the click can dismiss it and leave
        // the activity.
        confirmTV.setOnClickListener(new LoginClickListener(context,dialog));
    }

    /**
     * 显示成功提示的Dialog
     *
     * @param context Context
     */
    public static void showClockInDialog(Context context, String text) {
        View promptView = View.inflate(context,R.layout.view_clock_in_succeed,null);
        CustomDialog dialog = new CustomDialog(context,promptView,R.style.MyDialog);
        TextView saveTipTV = promptView.findViewById(R.id.tvSaveTip);
        Button clockInBtn = promptView.findViewById(R.id.btnIKnow);

        saveTipTV.setText(text);

        // The context must be an Activity, since the close handler casts it in order to finish it.
        clockInBtn.setOnClickListener(new CloseClickListener(context));
        dialog.show();
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams params=window.getAttributes();
        params.width = (int) (screenWidth*0.95);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

}
