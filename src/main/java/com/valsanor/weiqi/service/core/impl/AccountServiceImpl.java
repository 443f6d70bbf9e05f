/*
 * Account calls to the portal over ApiClient's get and post. Each call builds its URL with url(),
 * which URL-encodes every argument before MessageFormat fills the pattern, then passes the raw
 * ApiResult through portalResult. That step sends transport failures, and portal replies whose
 * code is not 1, straight to the callback, and returns the parsed reply only on success, so each
 * handler below acts only on success. login also stores the returned token in the manager's
 * properties under UserAuthModel.tokenKey before delivering it.
 */
package com.valsanor.weiqi.service.core.impl;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.valsanor.weiqi.model.response.ResponseApiModel;
import com.valsanor.weiqi.model.response.UserAuthModel;
import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.core.api.AccountService;
import com.valsanor.weiqi.service.result.ApiResult;
import com.valsanor.weiqi.service.result.callback.ApiCallback;
import com.valsanor.weiqi.urls.ApiUrls;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;

import m.query.main.MQManager;

public class AccountServiceImpl extends ApiClient implements AccountService {

    /**
     * Fixed app argument sent in the userExist and userAuth URLs.
     */
    static final String app = "14";
    static final String channel = "official";//本包渠道

    public AccountServiceImpl(MQManager manager) {
        super(manager);
    }

    @Override
    public void checkAccount(String username, ApiCallback callback) {
        get(url(ApiUrls.userExist, username, app), result -> {
            ResponseApiModel model = portalResult(result, callback);
            // The reply's data is passed on as parsed, without conversion.
            if (model != null) deliverObject(callback, model.getData());
        });
    }

    @Override
    public void register(String username, String password, String repassword, String nickname, ApiCallback callback) {
        HashMap<String, String> form = new HashMap<>();
        form.put("username", username);
        form.put("password", password);
        form.put("repassword", repassword);
        form.put("nickname", nickname);
        // The registration URL carries the first-install time instead of app and channel; the
        // credentials travel in the form body.
        post(url(ApiUrls.userRegister, installTime()), form, result -> {
            if (portalResult(result, callback) != null) deliverOk(callback);
        });
    }

    @Override
    public void login(String username, String password, ApiCallback callback) {
        HashMap<String, String> form = new HashMap<>();
        form.put("username", username);
        form.put("password", password);
        // Credentials go in the POST form rather than the URL, so they stay out of the query
        // string.
        post(url(ApiUrls.userAuth, app, channel), form, result -> {
            ResponseApiModel model = portalResult(result, callback);
            if (model == null) return;
            // This assumes data is a JSON object. A missing token field gives an empty token,
            // which is saved and delivered like any other.
            String token = ((JSONObject) model.getData()).optString("token");
            // Saving before delivery means the callback can already read the token from the
            // properties.
            manager.prop(UserAuthModel.tokenKey, token);//保存登录
            deliverObject(callback, new UserAuthModel(token));
        });
    }

    /**
     * 门户应答成功时返回它，否则把失败交给回调并返回 null
     */
    ResponseApiModel portalResult(ApiResult result, ApiCallback callback) {
        if (!result.isSuccess()) {
            invokeCallback(callback, result);
            return null;
        }
        // getData casts, so a successful transport result must carry a ResponseApiModel, or a
        // ClassCastException is thrown here.
        ResponseApiModel model = result.getData(ResponseApiModel.class);
        if (model.isSuccess()) return model;
        // A portal refusal, such as a wrong password, reaches the callback through
        // deliverApiError, and null tells the caller to stop.
        deliverApiError(callback, model);
        return null;
    }

    /**
     * 首次安装时间
     */
    long installTime() {
        Activity activity = manager.getActivity(Activity.class);
        try {
            // firstInstallTime is milliseconds since the epoch.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, 0 is sent as the install time.
            return 0;
        }
    }

    /**
     * 以编码后的参数填充 url
     */
    static String url(String pattern, Object... args) {
        Object[] values = new Object[args.length];
        try {
            // Each argument becomes an encoded String first. For example, with pattern "x/{0}/{1}"
            // and arguments "a b" and 1234567L, the result is "x/a+b/1234567". A raw long would be
            // formatted by MessageFormat as "1,234,567".
            for (int i = 0; i < args.length; i++) values[i] = URLEncoder.encode(String.valueOf(args[i]), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform always supports UTF-8, so this branch is not reached in practice.
            throw new IllegalStateException(e);
        }
        return MessageFormat.format(pattern, values);
    }
}
