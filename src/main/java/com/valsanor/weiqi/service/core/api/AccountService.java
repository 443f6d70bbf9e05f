/*
 * Account calls to the portal. Each answers through an ApiCallback: register with a plain success,
 * checkAccount with the reply data, and login with a UserAuthModel.
 */
package com.valsanor.weiqi.service.core.api;

import com.valsanor.weiqi.service.result.callback.ApiCallback;

public interface AccountService {

    /**
     * 检查账号是否存在，结果为 Boolean
     */
    void checkAccount(String username, ApiCallback callback);

    void register(String username, String password, String repassword, String nickname, ApiCallback callback);

    /**
     * 登录并保存 token
     */
    void login(String username, String password, ApiCallback callback);
}
