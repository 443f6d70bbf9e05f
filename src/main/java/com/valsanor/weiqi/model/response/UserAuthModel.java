/*
 * Holds the login token that is saved under tokenKey; a null token reads back empty.
 */
package com.valsanor.weiqi.model.response;

/**
 * 登录信息
 */
public class UserAuthModel {

    /**
     * 本地存储中登录 token 的键
     */
    public static final String tokenKey = "user_auth_token";

    String token;

    public UserAuthModel(String token) {
        this.token = token;
    }

    /**
     * 未登录时为空串
     */
    public String getToken() {
        return token == null ? "" : token;
    }
}
