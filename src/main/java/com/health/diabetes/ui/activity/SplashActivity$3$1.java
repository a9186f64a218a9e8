package com.health.diabetes.ui.activity;

import android.content.DialogInterface;

/**
 * Click handler that starts the permission request and download for the update offered by
 * SplashActivity$3.
 */
class SplashActivity$3$1 implements DialogInterface.OnClickListener {
    final SplashActivity$3 outer;
    final String apkUrl;
    final String apkPath;

    SplashActivity$3$1(SplashActivity$3 outer, String apkUrl, String apkPath) {
        this.outer = outer;
        this.apkUrl = apkUrl;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.splashActivity.checkStorageAndDownload(apkUrl, apkPath);
    }
}
