package com.health.diabetes.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

class SplashActivity$2 implements DialogInterface.OnClickListener {
    final SplashActivity splashActivity;
    final File file;

    SplashActivity$2(SplashActivity splashActivity, File file) {
        this.splashActivity = splashActivity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Store the file first, so onActivityResult for request code 0 can resume the install once
        // the settings screen returns.
        this.splashActivity.apkFile = this.file;
        // This opens the settings entry for this package only.
        Uri deviceUri = Uri.parse("package:com.health.diabetes");
        Intent unknownResourcesIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, deviceUri);
        this.splashActivity.startActivityForResult(unknownResourcesIntent, 0);
    }
}
