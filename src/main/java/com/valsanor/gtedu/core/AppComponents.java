/*
 * Builds page helpers around one MQManager. get stores the manager, and each accessor makes a new
 * object on every call: an account API from ApiServices, an event tracker that writes one info
 * line per event under LogConfig.logTag, and agreement pages that open a portal URL through the
 * manager's activity.
 */
package com.valsanor.gtedu.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valsanor.weiqi.service.ApiServices;
import com.valsanor.weiqi.service.core.api.AccountService;
import com.valsanor.weiqi.urls.ApiUrls;
import com.valsanor.weiqi.urls.LogConfig;

import m.query.main.MQManager;
import m.query.main.MQUtility;

/**
 * 页面用到的组件
 */
public class AppComponents {

    MQManager $;

    /**
     * Nothing is cached, so two get calls give separate instances. The manager may be null when
     * only eventTracker is used, because the tracker never reads it.
     */
    public static AppComponents get(MQManager $) {
        AppComponents components = new AppComponents();
        components.$ = $;
        return components;
    }

    public AccountService accountApi() {
        return ApiServices.create($).getAccountService();
    }

    public EventTracker eventTracker() {
        return new EventTracker();
    }

    public AgreementPages agreementPages() {
        return new AgreementPages($);
    }

    /**
     * 事件统计：写入日志
     */
    public static class EventTracker {
        public void track(String id, String label) {
            // For example, track("5", "注册成功") logs "event 5: 注册成功".
            MQUtility.instance().log().info(LogConfig.logTag, "event " + id + ": " + label);
        }
    }

    /**
     * 协议页面
     */
    public static class AgreementPages {
        MQManager $;

        AgreementPages(MQManager $) {
            this.$ = $;
        }

        public void openRules() {
            open(ApiUrls.rulesPage);
        }

        public void openUserAgreement() {
            open(ApiUrls.userAgreementPage);
        }

        void open(String url) {
            // ACTION_VIEW with the parsed URL leaves the choice of handler to the system rather
            // than to an in-app page.
            $.getActivity(Activity.class).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
