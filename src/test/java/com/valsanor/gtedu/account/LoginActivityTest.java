/*
 * Drives LoginActivity through its two-step flow against the test portal. checkAccount types an
 * account, taps next, waits for the password step to show and the next button to hide, then types
 * the password. A new account must raise the first-login dialog, show nickname and repeat-password
 * fields, register, log in and close the page; a known account must be asked only for its
 * password. The last test checks that LogConfig.disableLog stops EventTracker output.
 */
package com.valsanor.gtedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.valsanor.gtedu.R;
import com.valsanor.gtedu.core.AppComponents;
import com.valsanor.weiqi.urls.LogConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import m.query.main.MQUtility;

public class LoginActivityTest extends PortalTestBase {

    LoginActivity checkAccount(String account) throws Exception {
        // setup drives the activity to the resumed state, so its views are bound before typing.
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(page, R.id.et_user_account, account);
        tap(page, R.id.tv_next_button);
        // The account check answers asynchronously, so the test pumps the looper until the
        // password step appears.
        await(() -> page.findViewById(R.id.ll_next).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.rl_next_button).getVisibility());
        type(page, R.id.et_user_password, "secret");
        return page;
    }

    int visibility(LoginActivity page, int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void newAccountSetsNicknameRegistersAndLogsIn() throws Exception {
        LoginActivity page = checkAccount("新手");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("首次登录账号需要设置昵称和密码，请确认后继续。", shadowOf(alert).getMessage());
        assertEquals(View.VISIBLE, visibility(page, R.id.ll_nickname));
        assertEquals(View.VISIBLE, visibility(page, R.id.ll_repassword));
        type(page, R.id.et_user_nickname, "小棋");
        type(page, R.id.et_user_repassword, "secret");
        tap(page, R.id.tv_auth);
        await(page::isFinishing);
        assertEquals("secret", portal.passwords.get("新手"));
        // Exactly two lines are logged under the tag, and the register event comes first.
        assertEquals(2, ShadowLog.getLogsForTag(LogConfig.logTag).size());
        assertEquals("event 5: 注册成功", ShadowLog.getLogsForTag(LogConfig.logTag).get(0).msg);
    }

    @Test
    public void knownAccountAsksOnlyPassword() throws Exception {
        portal.passwords.put("棋手", "secret");
        LoginActivity page = checkAccount("棋手");
        // A known account is told by toast to enter only the password.
        assertEquals("请输入您的密码", awaitToast());
        assertEquals(View.GONE, visibility(page, R.id.ll_nickname));
        assertEquals(View.GONE, visibility(page, R.id.ll_repassword));
        tap(page, R.id.tv_auth);
        await(page::isFinishing);
        assertEquals("event 6: 登录成功", ShadowLog.getLogsForTag(LogConfig.logTag).get(0).msg);
    }

    @After
    public void enableLog() {
        // Turns logging back on after every test, so disableLog in one test does not silence
        // events in the next.
        MQUtility.instance().log().enable(true);
    }

    @Test
    public void disableLogSilencesEvents() {
        // get(null) is enough here because the tracker never uses the manager.
        AppComponents.EventTracker tracker = AppComponents.get(null).eventTracker();
        tracker.track("5", "注册成功");
        LogConfig.disableLog();
        tracker.track("6", "登录成功");
        // Only the line logged before disableLog reaches the log.
        assertEquals(1, ShadowLog.getLogsForTag(LogConfig.logTag).size());
    }
}
