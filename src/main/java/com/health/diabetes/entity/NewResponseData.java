/*
 * Generic response wrapper carrying an int code, a String msg and a payload of type T; code starts
 * at 0 and the other two at null until set.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

/**
 * 响应实体
 */
public class NewResponseData<T> implements Serializable {
    private int code;
    private String msg;
    private T resultData;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResultData() {
        return resultData;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }

    @Override
    public String toString() {
        return "NewResponseData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", resultData=" + resultData +
                '}';
    }
}
