// A small stand-in for OkGo 3's PostRequest, written for this project: a JSON, form or multipart POST
// sent through OkGo's OkHttp client; the converter reads the answer.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okrx2.adapter.ObservableBody;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String url;
    private final Map<String, List<Object>> params = new LinkedHashMap<>();
    private String json;
    private boolean multipart;
    private Object tag;
    private Converter<T> converter;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        return addParam(key, value);
    }

    public PostRequest<T> params(String key, File file) {
        return addParam(key, file);
    }

    private PostRequest<T> addParam(String key, Object value) {
        List<Object> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Accepted: this stand-in keeps no cache, every request goes to the server. */
    public PostRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    public PostRequest<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public Observable<T> adapt(ObservableBody<T> adapter) {
        return adapter.adapt(this);
    }

    /** A new, not yet executed call for this request on OkGo's client. */
    public Call newCall() {
        // Only the URL, body and tag go into the request. This stub sends no headers, whereas OkGo
        // also adds its common headers and params and any headers set on the request.
        Request.Builder builder = new Request.Builder().url(url).post(body());
        if (tag != null) {
            builder.tag(tag);
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    public T convert(Response response) throws Throwable {
        try {
            return converter.convertResponse(response);
        } finally {
            response.close();
        }
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        boolean hasFile = false;
        for (List<Object> values : params.values()) {
            for (Object value : values) hasFile |= value instanceof File;
        }
        if (!multipart && !hasFile) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<Object>> e : params.entrySet()) {
                for (Object value : e.getValue()) form.add(e.getKey(), String.valueOf(value));
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<Object>> e : params.entrySet()) {
            for (Object value : e.getValue()) {
                if (value instanceof File) {
                    File file = (File) value;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    parts.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
                } else {
                    parts.addFormDataPart(e.getKey(), String.valueOf(value));
                }
            }
        }
        return parts.build();
    }
}
