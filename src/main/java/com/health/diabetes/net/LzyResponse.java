/*
 * Generic response envelope with a numeric code, a message and a typed data payload.
 */
package com.health.diabetes.net;

import java.io.Serializable;

/**
 * Description : 返回包装类
 */
public class LzyResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        // Renders a multi-line form; for example code 1, msg ok and data null give the lines
        // code=1, msg='ok' and data=null inside braces.
        StringBuilder builder = new StringBuilder("LzyResponse");
        builder.append("{").append("\n")
                .append("\t").append("code=").append(code).append("\n")
                .append("\t").append("msg=").append('\''+msg+'\'').append("\n")
                .append("\t").append("data=").append(data).append("\n")
                .append("}");
        return builder.toString();
    }
}
