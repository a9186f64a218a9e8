/*
 * Keeps a static list of BaseActivity instances so finishAll can close each one that is not
 * already finishing. Duplicates are refused on add.
 */
package com.health.diabetes.baseframework.manager;

import android.app.Activity;

import com.health.diabetes.baseframework.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 运行中Activity栈
 *
 */
public class ActivityCollector {

    private volatile static ArrayList<BaseActivity> activities = new ArrayList<>();

    public static void finishAll() {
        // finishAll leaves every entry in the list. Only removeActivity drops entries.
        for (Activity activity : activities) {
            if (null != activity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static boolean addActivity(BaseActivity baseActivity) {
        // contains uses equals, so adding the same activity twice returns false and keeps one
        // entry.
        if (!activities.contains(baseActivity)) {
            return activities.add(baseActivity);
        }
        return false;
    }

    public static boolean removeActivity(BaseActivity baseActivity) {
        if (activities.contains(baseActivity)) {
            return activities.remove(baseActivity);
        }
        return false;
    }

}
