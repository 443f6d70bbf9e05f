/*
 * Outcome of one request: success flag, message, code and payload, built only through the static
 * factories. Success results carry code 1 and an empty message, except ofText, which puts the text
 * in both message and data. Failures have success set to false, with code 0 from error and empty,
 * or the portal's own code through apiError.
 */
package com.valsanor.weiqi.service.result;

/**
 * 接口请求结果
 */
public class ApiResult {

    boolean success;
    String message;
    int code;
    Object data;

    ApiResult(boolean success, String message, int code, Object data) {
        this.success = success;
        this.message = message;
        this.code = code;
        this.data = data;
    }

    public static ApiResult ofString(String data) {
        // The text becomes data and the message stays empty, unlike ofText.
        return ofObject(data);
    }

    public static ApiResult ofObject(Object data) {
        return ofObject(data, true);
    }

    public static ApiResult ok() {
        // Success with null data, so getData returns null whatever type is asked for.
        return ofObject(null);
    }

    public static ApiResult ofText(String text) {
        return new ApiResult(true, text, 1, text);
    }

    public static ApiResult ofObject(Object data, boolean success) {
        return new ApiResult(success, "", success ? 1 : 0, data);
    }

    public static ApiResult empty() {
        return error("网络请求失败，请稍后重试");
    }

    public static ApiResult error(String message) {
        return apiError(null, message, 0);
    }

    public static ApiResult apiError(Object data, String message, int code) {
        return new ApiResult(false, message, code, data);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public <T> T getData(Class<T> type) {
        // Class.cast throws ClassCastException when data is of another type; null passes for any
        // type.
        return type.cast(data);
    }
}
