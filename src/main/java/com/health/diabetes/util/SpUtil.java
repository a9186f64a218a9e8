/*
 * Reads account name, token and iden from the Diabetes preferences, defaulting to empty strings.
 * The preferences are fetched at class load, so the application context must exist by then.
 */
package com.health.diabetes.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.health.diabetes.DiabetesApplication;

public class SpUtil {

    private static SharedPreferences sp = DiabetesApplication.getContext().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);

    public static String getAccountName() {
        return sp.getString("account_name", "");
    }

    public static String getToken() {
        return sp.getString("token", "");
    }

    public static String getIden() {
        return sp.getString("iden", "");
    }
}
