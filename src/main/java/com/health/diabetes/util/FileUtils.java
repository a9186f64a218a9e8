package com.health.diabetes.util;

import android.content.Context;
import android.util.Log;

import com.health.diabetes.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Writes the stream to path and returns the file, or null when it can't be written. While the
     * splash screen downloads, its progress dialog follows the bytes written and closes at the end.
     */
    public static File saveStreamToFile(InputStream inputStream, String path, Context context) {
        SplashActivity splash = context instanceof SplashActivity ? (SplashActivity) context : null;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int total = 0;
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
                if (splash != null) {
                    splash.setProgressValue(total);
                }
            }
            return file;
        } catch (IOException e) {
            Log.e("FileUtils", "saveStreamToFile " + path, e);
            return null;
        } finally {
            try {
                inputStream.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            if (splash != null) {
                splash.dismissProgressDialog();
            }
        }
    }
}
