/*
 * Single-method callback through which service calls report their ApiResult.
 */
package com.valsanor.weiqi.service.result.callback;

import com.valsanor.weiqi.service.result.ApiResult;

/**
 * 接口请求结果回调
 */
public interface ApiCallback {
    void onResult(ApiResult result);
}
