/*
 * Wraps a T result with a status int and a message. Accessor names differ from the field names
 * (getData reads resultData, getErrorCode reads resultStatus, getErrorMsg reads msg), so mappers
 * that go by beans and mappers that go by fields see different property names.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

public class ResponseData<T> implements Serializable {
    private String msg;
    private T resultData;
    private int resultStatus;

    public T getData() {
        return resultData;
    }

    public int getErrorCode() {
        return resultStatus;
    }

    public String getErrorMsg() {
        return msg;
    }

    public void setData(T resultData) {
        this.resultData = resultData;
    }

    public void setErrorCode(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setErrorMsg(String msg) {
        this.msg = msg;
    }
}
