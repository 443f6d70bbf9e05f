/*
 * Account-and-password login screen gated by an agreement checkbox. The login button only reveals
 * the agreement tip until the box is checked. After that it hides the keyboard, calls login and
 * finishes the page on success. The nav bar's right text and the register button both finish this
 * page and open RegisterActivity. Tapping the privacy text forwards to the checkbox, and any
 * checkbox click hides the tip again.
 */
package com.valsanor.gtedu.account;

import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.mob.MobSDK;
import com.valsanor.gtedu.R;

import com.valsanor.gtedu.ui.UiElement;
import com.valsanor.gtedu.core.AppComponents;
import com.valsanor.weiqi.service.result.ApiResult;
import com.valsanor.weiqi.service.result.callback.ApiCallback;
import com.valsanor.weiqi.service.core.api.AccountService;
import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

public class LoginV1Activity extends BaseActivity {

    @MQBindElement(R.id.ll_form_box)
    UiElement formBox;//表单容器
    @MQBindElement(R.id.et_username)
    UiElement usernameInput;//用户名输入框
    @MQBindElement(R.id.et_password)
    UiElement passwordInput;//密码输入框

    @MQBindElement(R.id.cb_agree)
    UiElement agreeCheckBox;//协议复选框
    @MQBindElement(R.id.gouxuantongyi)
    UiElement agreeTipLayout;//协议提示
    @MQBindElement(R.id.rl_privacy)
    UiElement privacyLayout;//隐私协议（包括复选框和勾选提示）

    @MQBindElement(R.id.textView1)
    UiElement privacyLink;//隐私协议链接
    @MQBindElement(R.id.user)
    UiElement userLink;//用户协议链接
    @MQBindElement(R.id.rule)
    UiElement ruleView;//平台规则链接

    @MQBindElement(R.id.btn_regist)
    UiElement registerButton;//注册按钮
    @MQBindElement(R.id.btn_login)
    UiElement loginButton;//登录按钮

    AccountService accountApi;

    @Override
    protected int onLayout() {
        return R.layout.activity_login_v1;
    }

    @Override
    protected void onInit() {
        // Reports a granted policy result to MobSDK each time the page initialises, before the
        // user has ticked the agreement box.
        MobSDK.submitPolicyGrantResult(true, null);//提交隐私协议授权结果

        //顶部导航栏
        showNavBar("", true);//显示导航栏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);//软键盘弹出时不调整布局
        getNavBar().setRightText("注册");
        getNavBar().setRightTextClickListener(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement mqElement) {//跳转去注册页面
                // Finishes first; RegisterActivity.open starts the new page from the
                // LaunchActivity found through $, not from this page.
                finish();
                RegisterActivity.open($);
            }
        });

        privacyLayout.visible(View.VISIBLE);//显示隐私协议
        agreeTipLayout.visible(View.GONE);//隐藏隐私协议提示
        accountApi = AppComponents.get($).accountApi();

        //登录按钮
        loginButton.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement self) {
                // Nothing is read or sent while the box is unchecked; the tap only reveals the
                // tip.
                boolean checked = agreeCheckBox.toView(CheckBox.class).isChecked();
                if (!checked) {//协议未勾选
                    agreeTipLayout.visible(View.VISIBLE);
                    return;
                }
                String account = usernameInput.text();
                String password = passwordInput.text();
                $.inputHide(formBox);
                openLoading();
                accountApi.login(account, password, new ApiCallback() {
                    @Override
                    public void onResult(ApiResult data) {
                        // Loading closes before the branch, so it is cleared on both outcomes.
                        // Success finishes the page, and failure toasts the server message. Unlike
                        // LoginActivity, no tracking event is sent here.
                        closeLoading();
                        if (data.isSuccess()) finish();
                        else $.toast(data.getMessage());
                    }
                });
            }
        });

        //注册按钮
        registerButton.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement mqElement) {
                finish();
                RegisterActivity.open($);
            }
        });

        //平台规则
        ruleView.click(element -> {
            AppComponents.get($).agreementPages().openRules();
        });

        //用户协议-点击文字
        userLink.click(element -> {
            AppComponents.get($).agreementPages().openUserAgreement();
        });

        //隐私协议-点击文字
        privacyLink.click(element -> {
            agreeTipLayout.visible(View.GONE);
            // Forwards the tap to the checkbox through its no-argument click(), so the text works
            // as part of the agreement control.
            agreeCheckBox.click();
        });

        //协议勾选
        agreeCheckBox.click(element -> {
            // Runs on every click whether the box ends checked or unchecked. The tip returns only
            // on the next login attempt made with the box unchecked.
            agreeTipLayout.visible(View.GONE);//隐藏提示
        });
    }
}
