// A small stand-in for OkGo 3's Converter, written for this project.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    /** Turns the HTTP answer into the request's result type. */
    T convertResponse(Response response) throws Throwable;
}
