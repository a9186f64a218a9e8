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
     * Same registry pattern as ActivityCollector, but for AppCompatActivity. Finishing entries are
     * dropped when a new activity is added, and all entries are dropped by finishAll.
     */
    private volatile static ArrayList<AppCompatActivity> activities = new ArrayList<>();

    public static void finishAll() {
        for (Activity activity : activities) {
            if (null != activity && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Returns false for an activity already in the list.
     */
    public static boolean addActivity(AppCompatActivity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            AppCompatActivity old = activities.get(i);
            if (old == null || (old != activity && old.isFinishing())) {
                activities.remove(i);
            }
        }
        if (!activities.contains(activity)) {
            return activities.add(activity);
        }
        return false;
    }


}
