/*
 * Code-and-message holder whose toLzyResponse copies both fields into a new raw LzyResponse,
 * leaving its data null.
 */
package com.health.diabetes.net;

import java.io.Serializable;

/**
 * Description : 为了构建 LzyResponse对象的实体
 */

public class ResponseWrapper implements Serializable {
    public int code;
    public String msg;

    public LzyResponse toLzyResponse() {
        LzyResponse response = new LzyResponse();
        response.code = code;
        response.msg = msg;
        return response;
    }
}
