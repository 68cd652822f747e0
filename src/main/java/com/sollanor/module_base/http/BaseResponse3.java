/*
 * Reply envelope for the weather call: a status code and a temperature string, with no payload.
 */
package com.sollanor.module_base.http;

/**
 * 天气接口返回 {"success": code, "temp": "..."}
 */
public class BaseResponse3<T> {
    private String success = "";
    private String temp = "";

    public String getSuccess() {
        return success;
    }

    public String getTemp() {
        return temp;
    }
}
