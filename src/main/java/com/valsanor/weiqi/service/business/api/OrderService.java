/*
 * Order service contract with one call that hands the stored login to a callback.
 */
package com.valsanor.weiqi.service.business.api;

import com.valsanor.weiqi.service.result.callback.ApiCallback;

public interface OrderService {

    /**
     * 取得当前登录信息（UserAuthModel），请求据此替换 {TOKEN}
     */
    void enqueue(ApiCallback callback);
}
