/*
 * Stores and loads lists as JSON strings in one private SharedPreferences file, using Gson to
 * convert them. getPrefs opens the file and its editor into static fields that getList and putList
 * use. getPrefs must therefore run before either of them.
 */
package com.health.diabetes.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SpUtils{

    private static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context){
        if(prefs == null){
            prefs = context.getSharedPreferences("SpUtils", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
        }
        return prefs;
    }

    private static SharedPreferences.Editor prefsEditor;

    /**
     * Returns a new empty list when the key is absent. Because T is erased, the type token carries
     * no element class, so Gson builds the elements from its default mapping; for example, JSON
     * objects become maps.
     */
    public static <T> List<T> getList(String key) {
        List<T> dataList = new ArrayList<T>();
        String dataJson = prefs.getString(key, null);
        if (dataJson == null) {
            return dataList;
        }
        Gson gson = new Gson();
        dataList = gson.fromJson(dataJson, new TypeToken<List<T>>() {}.getType());
        return dataList;
    }

    public static <T> void putList(String key, List<T> dataList) {
        // A null or empty list writes nothing, so any earlier value stored under the key stays in
        // place.
        if (null == dataList || dataList.size() <= 0){
            return;
        }
        Gson gson = new Gson();
        String dataJson = gson.toJson(dataList);
        // remove() drops only this key, so lists stored under other keys remain.
        // commit() writes synchronously.
        prefsEditor.remove(key);
        prefsEditor.putString(key, dataJson);
        prefsEditor.commit();
    }
}
