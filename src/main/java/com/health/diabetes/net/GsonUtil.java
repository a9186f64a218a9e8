/*
 * Deserializes JSON from a JsonReader into a given Type through one shared Gson instance, which
 * the nested holder class creates on first use.
 */
package com.health.diabetes.net;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Description : Gson反序列化的简单封装
 */
public class GsonUtil {

    private static Gson getGson(){
        return GsonHolder.gson;
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(reader,typeOfT);
    }

    private static class GsonHolder{
        private static Gson gson = new Gson();
    }
}
