package com.health.diabetes.baseframework.manager;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * 运行中Activity栈
 *
 */
public class AppActivityManager {

    /**
     * Same registry pattern as ActivityCollector, but for AppCompatActivity. This class offers no
     * removal, so entries stay once added.
     */
    private volatile static ArrayList<AppCompatActivity> activities = new ArrayList<>();

    public static void finishAll() {
        for (Activity activity : activities) {
            if (null != activity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Returns false for an activity already in the list.
     */
    public static boolean addActivity(AppCompatActivity activity) {
        if (!activities.contains(activity)) {
            return activities.add(activity);
        }
        return false;
    }


}
