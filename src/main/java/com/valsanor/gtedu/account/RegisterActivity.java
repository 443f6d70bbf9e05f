/*
 * Registration screen. After the agreement check, the register button sends account, password,
 * repeated password and nickname to register. On success it immediately logs in with the same
 * account and password, and finishes the page only if that login succeeds. One loading indicator
 * spans both requests. The nav bar's right text leads back to login, and the agreement tip behaves
 * as on the login page.
 */
package com.valsanor.gtedu.account;

import android.view.View;
import android.widget.CheckBox;

import com.valsanor.gtedu.R;

import com.valsanor.gtedu.ui.UiElement;
import com.valsanor.gtedu.core.AppComponents;
import com.valsanor.weiqi.service.result.ApiResult;
import com.valsanor.weiqi.service.result.callback.ApiCallback;
import com.valsanor.weiqi.service.core.api.AccountService;
import m.query.annotation.MQBindElement;
import m.query.main.MQElement;
import m.query.main.MQManager;

public class RegisterActivity extends BaseActivity {

    @MQBindElement(R.id.ll_form_box)
    UiElement formBox;//表单容器
    @MQBindElement(R.id.et_username)
    UiElement usernameInput;//用户名输入框
    @MQBindElement(R.id.et_nickname)
    UiElement nicknameInput;//昵称输入框
    @MQBindElement(R.id.et_password)
    UiElement passwordInput;//密码输入框
    @MQBindElement(R.id.et_repassword)
    UiElement repasswordInput;//重复密码输入框

    @MQBindElement(R.id.cb_agree)
    UiElement agreeCheckBox;//协议复选框
    @MQBindElement(R.id.gouxuantongyi)
    UiElement agreeTip;//协议提示
    @MQBindElement(R.id.rl_privacy)
    UiElement privacyLayout;//隐私协议（包括复选框和勾选提示）

    @MQBindElement(R.id.textView1)
    UiElement privacyLink;//隐私协议链接
    @MQBindElement(R.id.user)
    UiElement userLink;//用户协议链接
    @MQBindElement(R.id.rule)
    UiElement ruleView;//平台规则链接

    @MQBindElement(R.id.btn_register)
    UiElement registerButton;//注册按钮

    AccountService accountApi;

    public static void open(MQManager $) {
        // Looks up LaunchActivity through $ and starts this page from it rather than from the
        // calling page.
        $.getActivity(LaunchActivity.class).startActivityAnimate(RegisterActivity.class);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void onInit() {
        accountApi = AppComponents.get($).accountApi();

        //顶部导航栏
        showNavBar("", true);//显示导航栏
        getNavBar().setRightText("登录");
        getNavBar().setRightTextClickListener(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement mqElement) {//跳转登录页面
                finish();//关闭当前页面
                // openLoginPage starts LoginV1Activity, so this link leads to the checkbox-gated
                // login page.
                LoginActivity.openLoginPage($.getActivity(LaunchActivity.class));
            }
        });

        //隐私协议
        privacyLayout.visible(View.VISIBLE);//显示隐私协议
        agreeTip.visible(View.GONE);//隐藏隐私协议提示

        //提交注册
        registerButton.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement self) {
                // The keyboard is hidden before the agreement check, so it also closes when the
                // tap only reveals the tip.
                $.inputHide(formBox);
                boolean checked = agreeCheckBox.toView(CheckBox.class).isChecked();
                if (!checked) {//协议未勾选
                    agreeTip.visible(View.VISIBLE);
                    return;
                }
                openLoading();
                String account = usernameInput.text();
                String password = passwordInput.text();
                // All four values go to register exactly as typed. Comparing the two passwords or
                // checking for empty fields is not done on this page.
                String repassword = repasswordInput.text();
                String nickname = nicknameInput.text();
                accountApi.register(account, password, repassword, nickname, new ApiCallback() {
                    @Override
                    public void onResult(ApiResult data) {
                        if (data.isSuccess()) {
                            // Reuses the captured account and password. The loading opened before
                            // register stays open through this second request and closes in its
                            // callback either way. If register succeeds but login fails, the page
                            // stays open showing the message.
                            accountApi.login(account, password, new ApiCallback() {
                                @Override
                                public void onResult(ApiResult data) {
                                    if (data.isSuccess()) {
                                        finish();//完成注册/登录操作
                                    } else {
                                        $.toast(data.getMessage());
                                    }
                                    closeLoading();
                                }
                            });
                        } else {
                            // Closed here because no login request follows a failed register.
                            closeLoading();
                            $.toast(data.getMessage());
                        }
                    }
                });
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
            agreeTip.visible(View.GONE);
            // Forwards the tap to the checkbox through its no-argument click(), so the text works
            // as part of the agreement control.
            agreeCheckBox.click();
        });

        //协议勾选
        agreeCheckBox.click(element -> {
            // Runs on every click whatever the resulting state. The tip returns only on the next
            // register attempt made with the box unchecked.
            agreeTip.visible(View.GONE);//隐藏提示
        });
    }
}
