/*
 * Launch page that shows activity_launch and at once opens the login page, staying beneath it.
 */
package com.valsanor.gtedu.account;

import com.valsanor.gtedu.R;

/**
 * 启动页：打开登录页，并留在其下供各页面打开新页面
 */
public class LaunchActivity extends BaseActivity {

    @Override
    protected int onLayout() {
        return R.layout.activity_launch;
    }

    @Override
    protected void onInit() {
        LoginActivity.openLoginPage(this);
    }
}
