package com.health.diabetes.net;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses a JSON answer into T. T is read from the anonymous subclass that each request creates
 * ({@code new JsonResponseConverter<NewResponseData<X>>() {}}), since a plain instance has lost it.
 */
public class JsonResponseConverter<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return GsonUtil.fromJson(new JsonReader(body.charStream()), type);
        } finally {
            response.close();
        }
    }
}
