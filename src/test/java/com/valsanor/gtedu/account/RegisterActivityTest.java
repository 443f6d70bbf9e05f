/*
 * Tests the register page reached through the login page's register button. register fills name,
 * nickname, password and repeat, optionally ticks the agreement and taps register. A matching
 * repeat must create the account on the portal and close the page. A differing repeat shows the
 * portal's message and keeps the page open, an unticked agreement shows the tip with no request,
 * and the nav text returns to login.
 */
package com.valsanor.gtedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valsanor.gtedu.R;

import org.junit.Test;

public class RegisterActivityTest extends PortalTestBase {

    RegisterActivity register(String repassword, boolean agree) {
        LoginV1Activity login = startApp();
        tap(login, R.id.btn_regist);
        RegisterActivity page = opened(RegisterActivity.class);
        type(page, R.id.et_username, "新手");
        type(page, R.id.et_nickname, "小棋");
        type(page, R.id.et_password, "secret");
        type(page, R.id.et_repassword, repassword);
        if (agree) tap(page, R.id.cb_agree);
        tap(page, R.id.btn_register);
        return page;
    }

    @Test
    public void newNameRegistersLogsInAndCloses() throws Exception {
        RegisterActivity page = register("secret", true);
        await(page::isFinishing);
        assertEquals("secret", portal.passwords.get("新手"));
    }

    @Test
    public void differingPasswordsShowPortalMessage() throws Exception {
        RegisterActivity page = register("other", true);
        // The mismatch message comes from the portal, so the form is sent even when the passwords
        // differ.
        assertEquals("两次输入的密码不一致", awaitToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void uncheckedAgreementShowsTip() {
        RegisterActivity page = register("secret", false);
        assertEquals(View.VISIBLE, page.findViewById(R.id.gouxuantongyi).getVisibility());
        assertEquals(0, portal.requests.get());
    }

    @Test
    public void navTextOpensLogin() {
        // Leaving the agreement unticked keeps the register tap from sending a request before the
        // nav text is tapped.
        RegisterActivity page = register("secret", false);
        tap(page, R.id.nav_right_text);
        assertTrue(page.isFinishing());
        opened(LoginV1Activity.class);
    }
}
