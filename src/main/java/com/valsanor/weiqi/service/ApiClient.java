/*
 * Sends HTTP requests whose URL may carry a {TOKEN} placeholder through an MQManager, and hands
 * results to ApiCallback listeners. request() builds a TokenRequestHandler holding every request
 * parameter and passes it to the order service from ApiServices as its callback. When that handler
 * receives a successful result, it reads a UserAuthModel token, puts it into the URL and sends
 * GET, POST or PUT through the manager. A RequestResultListener parses the reply into a
 * ResponseApiModel, may cache it, and delivers it to the caller. The deliver* helpers wrap values
 * in ApiResult and route them through invokeCallback.
 */
package com.valsanor.weiqi.service;

import com.valsanor.weiqi.service.result.ApiResult;
import com.valsanor.weiqi.service.result.callback.ApiCallback;
import com.valsanor.weiqi.model.response.ResponseApiModel;
import com.valsanor.weiqi.model.response.UserAuthModel;

import java.util.HashMap;

import m.query.main.MQManager;
import m.query.manager.MQHttpRequestManager;

public class ApiClient {

    /**
     * 管理者
     */
    public MQManager manager;

    /**
     * 默认构造函数
     */
    public ApiClient() {

    }

    /**
     * 构造函数
     *
     * @param manager
     */
    public ApiClient(MQManager manager) {
        // The manager is stored before onInit runs, so a subclass overriding onInit can already
        // use it; the no-argument constructor leaves it null and skips onInit.
        this.manager = manager;
        this.onInit();
    }

    /**
     * 请求结果回调
     *
     * @param callback
     * @param data
     */
    public void deliverString(ApiCallback callback, String data) {
        invokeCallback(callback, ApiResult.ofString(data));
    }

    public void deliverObject(ApiCallback callback, Object data) {
        invokeCallback(callback, ApiResult.ofObject(data));
    }

    public void deliverObjectFlagged(ApiCallback callback, Object data, boolean success) {
        invokeCallback(callback, ApiResult.ofObject(data, success));
    }

    public void deliverText(ApiCallback callback, String text) {
        invokeCallback(callback, ApiResult.ofText(text));
    }

    // region -------------------------------------------- 事件
    protected void onInit() {
    }
    // endregion -------------------------------------------- 事件

    // region -------------------------------------------- get，post，put
    public void get(String url, ApiCallback callback) {
        // Plain GET with no query map, no form and no caching.
        request(url, MQHttpRequestManager.MQHttpRequestMethod.GET, null, null, false, callback);
    }

    /**
     * Caching only takes effect when the parsed response reports success; see
     * RequestResultListener.onSuccess.
     */
    public void getCached(String url, boolean cached, ApiCallback callback) {
        request(url, MQHttpRequestManager.MQHttpRequestMethod.GET, null, null, cached, callback);
    }

    /**
     * Sends the form only; the query map is null, so any parameters beyond the form must already
     * be in the URL.
     */
    public void post(String url, HashMap<String, String> form, ApiCallback callback) {
        request(url, MQHttpRequestManager.MQHttpRequestMethod.POST, null, form, false, callback);
    }

    /**
     * 请求
     *
     * @param url
     * @param method
     * @param query  请求参数
     * @param form   post/put 的表单
     * @param cached 是否缓存结果
     * @param callback
     */
    public void request(String url, MQHttpRequestManager.MQHttpRequestMethod method, HashMap<String, String> query, HashMap<String, String> form, boolean cached, ApiCallback callback) {
        // A new ApiServices and order service are built on every call; no HTTP request is sent
        // until the handler's onResult receives a successful result.
        ApiServices.create(this.manager)
                .getOrderService()
                .enqueue(new TokenRequestHandler(this, url, cached, callback, method, query, form));
    }
    // endregion -------------------------------------------- get，post，put

    public void invokeCallback(ApiCallback callback, ApiResult result) {
        // A null callback is silently dropped, so every deliver* helper does nothing when given
        // null.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * 默认结果
     *
     * @param callback
     */
    public void deliverEmpty(ApiCallback callback) {
        invokeCallback(callback, ApiResult.empty());
    }

    public void deliverError(ApiCallback callback, String message) {
        invokeCallback(callback, ApiResult.error(message));
    }
    /**
     * The model must be non-null; its message and code are copied and the result carries no data.
     */
    public void deliverApiError(ApiCallback callback, ResponseApiModel model) {
        invokeCallback(callback, ApiResult.apiError(null,model.getMessage(),model.getCode()));
    }
    public void deliverOk(ApiCallback callback) {
        invokeCallback(callback, ApiResult.ok());
    }

    /**
     * Carries one request's parameters from request() until the token is known, then sends it.
     */
    class TokenRequestHandler implements ApiCallback {
        ApiClient client;
        String url;
        boolean cached;
        ApiCallback callback;
        MQHttpRequestManager.MQHttpRequestMethod method;
        HashMap<String, String> query;
        HashMap<String, String> form;

        TokenRequestHandler(ApiClient client, String url, boolean cached, ApiCallback callback, MQHttpRequestManager.MQHttpRequestMethod method, HashMap<String, String> query, HashMap<String, String> form) {
            this.client = client;
            this.url = url;
            this.cached = cached;
            this.callback = callback;
            this.method = method;
            this.query = query;
            this.form = form;
        }

        @Override
        public void onResult(ApiResult result) {
            // On failure no HTTP request is made; only the failure message reaches the caller's
            // callback.
            if (result.isSuccess()) {
                //获取token
                UserAuthModel model = result.getData(UserAuthModel.class);
                // String.replace swaps every occurrence, so a URL without {TOKEN} is sent
                // unchanged.
                String token = model.getToken();
                //拼接url
                String requestUrl = url.replace("{TOKEN}", token);
                //续接
                RequestResultListener listener = new RequestResultListener(this);
                // The three checks are independent; for any other method nothing is sent and the
                // callback is never called.
                if (this.method == MQHttpRequestManager.MQHttpRequestMethod.GET) {
                    // GET passes the query map only; the form is ignored.
                    client.manager.get(requestUrl, query, listener);
                }
                if (this.method == MQHttpRequestManager.MQHttpRequestMethod.POST) {
                    client.manager.post(requestUrl, query, form, listener);
                }
                if (this.method == MQHttpRequestManager.MQHttpRequestMethod.PUT) {
                    client.manager.put(requestUrl, query, form, listener);
                }
            }else {
                client.deliverError(callback, result.getMessage());
            }
        }

        // region -------------------------------------------- 回调处理
        class RequestResultListener implements MQHttpRequestManager.MQHttpRequestListener {
            /**
             * Reaches the client, original URL, cache flag and caller callback through the
             * enclosing handler.
             */
            TokenRequestHandler handler;

            RequestResultListener(TokenRequestHandler handler) {
                this.handler = handler;
            }

            /**
             * A transport failure reaches the caller as ApiResult.empty(), not as an error
             * message.
             */
            @Override
            public void onFailure(MQHttpRequestManager.MQHttpResult result) {
                //返回默认数据
                handler.client.deliverEmpty(handler.callback);
            }

            @Override
            public void onSuccess(MQHttpRequestManager.MQHttpResult result) {
                //解析对象
                ResponseApiModel model = ResponseApiModel.create(handler.client.manager, result.getResult());

                //以未替换token的url为键缓存结果
                if (handler.cached && model.isSuccess()) {
                    // Because the key still holds the literal {TOKEN}, the same entry is written
                    // whichever token was used for this request.
                    handler.client.manager.prop(handler.url, result.getResult());
                }

                // The model is delivered whether or not it reports success, so callers must check
                // it themselves.
                handler.client.deliverObject(handler.callback, model);
            }
        }
        // endregion -------------------------------------------- 回调处理
    }

}
