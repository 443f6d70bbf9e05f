/*
 * Two-step sign-in and first-time setup screen. The first tap sends the typed account to
 * checkAccount, and the Boolean it returns sets accountExists and decides the form: a password
 * alone, or a nickname, password and repeated password. The second tap reads that flag and either
 * logs in directly or registers and then logs in with the same account and password. Both paths
 * end in login, which closes the page on success.
 */
package com.valsanor.gtedu.account;

import android.view.View;
import android.widget.EditText;

import com.valsanor.gtedu.R;

import com.valsanor.gtedu.ui.UiElement;
import com.valsanor.gtedu.core.AppComponents;
import com.valsanor.weiqi.service.result.ApiResult;
import com.valsanor.weiqi.service.result.callback.ApiCallback;
import com.valsanor.weiqi.service.core.api.AccountService;
import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    @MQBindElement(R.id.tv_auth)
    UiElement authView;//鉴权

    @MQBindElement(R.id.rl_next_button)
    UiElement nextButtonLayout;//下一步菜单容器
    @MQBindElement(R.id.tv_next_button)
    UiElement nextButtonText;//下一步菜单

    @MQBindElement(R.id.et_user_account)
    UiElement accountInput;//用户账号输入框
    @MQBindElement(R.id.et_user_password)
    UiElement passwordInput;//用户密码输入框

    @MQBindElement(R.id.ll_next)
    UiElement nextLayout;//下一步容器
    @MQBindElement(R.id.ll_nickname)
    UiElement nicknameLayout;//用户昵称菜单容器
    @MQBindElement(R.id.ll_repassword)
    UiElement repasswordLayout;//确认密码菜单容器
    @MQBindElement(R.id.et_user_nickname)
    UiElement nicknameInput;//用户昵称输入框
    @MQBindElement(R.id.et_user_repassword)
    UiElement repasswordInput;//用户确认密码输入框

    AccountService accountApi;

    /**
     * Stays false until a successful check response sets it, so tapping the auth view before any
     * check takes the registration branch.
     */
    boolean accountExists;//账号是否存在

    public static void openLoginPage(LaunchActivity launch) {
        // Starts LoginV1Activity, not this class, through the launch activity's animated start.
        launch.startActivityAnimate(LoginV1Activity.class);
    }

    @Override
    public int onLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInit() {
        // Cached for the auth-view handler and login; the check handler below fetches the service
        // again from AppComponents.
        accountApi = AppComponents.get($).accountApi();
        showNavBar("", true);

        //检查账号是否存在
        nextButtonText.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement self) {
                String userCode = accountInput.text();
                // The loading indicator stays open until the check callback closes it, on either
                // outcome.
                $.openLoading();
                AppComponents.get($).accountApi().checkAccount(userCode, new ApiCallback() {
                    @Override
                    public void onResult(ApiResult data) {
                        $.closeLoading();
                        if (data.isSuccess()) {
                            // The button row is hidden and the password section is shown.
                            nextButtonLayout.visible(View.GONE);
                            nextLayout.visible(View.VISIBLE);
                            // The response data is read as a Boolean. True hides the nickname and
                            // repeat rows so only a password is needed. False shows both rows for
                            // first-time setup and raises an alert.
                            accountExists = data.getData(Boolean.class);
                            if (accountExists) {
                                nicknameLayout.visible(View.GONE);
                                passwordInput.toView(EditText.class).setHint("请输入密码");
                                repasswordLayout.visible(View.GONE);
                                $.toast("请输入您的密码");
                            } else {
                                $.alert("首次登录账号需要设置昵称和密码，请确认后继续。");
                                passwordInput.toView(EditText.class).setHint("请设置绑定密码");
                                nicknameLayout.visible(View.VISIBLE);
                                repasswordLayout.visible(View.VISIBLE);
                            }
                        } else {
                            $.toast(data.getMessage());
                        }
                    }
                });
            }
        });

        //登录&注册
        authView.click(new MQElement.MQOnClickListener() {
            @Override
            public void onClick(MQElement self) {
                String account = accountInput.text();
                String password = passwordInput.text();
                // Uses the flag from the last successful check. If the account text is edited
                // after that check, the old flag still decides whether to log in or register.
                if (accountExists) {//直接登录
                    login(account, password);
                } else {//提交注册
                    $.openLoading();
                    String repassword = repasswordInput.text();
                    String nickname = nicknameInput.text();
                    // On success the loading opened above is not closed here; login opens it again
                    // and closes it in its own callback. On failure it is closed and the server
                    // message is shown.
                    accountApi.register(account, password, repassword, nickname, new ApiCallback() {
                        @Override
                        public void onResult(ApiResult data) {
                            if (data.isSuccess()) {
                                // Records the registration event, then logs in with the same
                                // account and password so the user does not have to sign in
                                // separately.
                                AppComponents.get($).eventTracker().track("5", "注册成功");
                                login(account, password);//提交登录
                            } else {
                                $.closeLoading();
                                $.toast(data.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 执行登录
     */
    void login(String account, String password) {
        $.openLoading();
        // Closing the loading runs after both branches. On success the page finishes; on failure
        // the server message is toasted and the form stays as it was.
        accountApi.login(account, password, new ApiCallback() {
            @Override
            public void onResult(ApiResult data) {
                if (data.isSuccess()) {
                    AppComponents.get($).eventTracker().track("6", "登录成功");
                    finish();//关闭当前登录页面
                } else {
                    $.toast(data.getMessage());
                }
                $.closeLoading();
            }
        });
    }
}
