package com.sollanor.module_base.http;

/**
 * 接口返回 {"success": code, "msg": any JSON value, "data": T}
 */
public class BaseResponse2<T> {
    private String success = "";
    private Object msg = "";
    private T data;

    public String getSuccess() {
        return success;
    }

    public Object getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
