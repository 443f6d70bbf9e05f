/*
 * Parses a portal reply body into its code, msg and data fields.
 */
package com.valsanor.weiqi.model.response;

import org.json.JSONException;
import org.json.JSONObject;

import m.query.main.MQManager;

/**
 * 门户接口应答：{"code":1|0,"msg":"…","data":…}
 */
public class ResponseApiModel {

    int code;
    String msg;
    Object data;

    public static ResponseApiModel create(MQManager manager, String json) {
        ResponseApiModel model = new ResponseApiModel();
        try {
            JSONObject object = new JSONObject(json);
            // optInt gives 0 for a missing or non-numeric code, so such a reply counts as failed.
            model.code = object.optInt("code");
            model.msg = object.optString("msg");
            model.data = object.opt("data");
        } catch (JSONException e) {
            // Malformed JSON still returns a model with code 0, so isSuccess is false and the
            // caller sees this message.
            model.msg = "数据解析失败";
        }
        return model;
    }

    public boolean isSuccess() {
        // Only code 1 is success; any other value, including a missing code, is failure.
        return code == 1;
    }

    public String getMessage() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
