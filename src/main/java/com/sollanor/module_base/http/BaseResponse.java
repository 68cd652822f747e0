/*
 * Generic envelope for one reply: a status code, a message and a typed payload, read only through
 * getters.
 */
package com.sollanor.module_base.http;

/**
 * 接口返回 {"success": code, "msg": "...", "data": T}
 */
public class BaseResponse<T> {
    private String success = "";
    private String msg = "";
    private T data;

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
