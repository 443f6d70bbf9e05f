/*
 * Tests the login page opened at launch. login registers the account on the portal, types it with
 * a password, optionally ticks the agreement and taps login. The cases: the right password closes
 * the page and never shows up in the portal's recorded queries; a wrong one shows the portal's
 * message; a stopped portal shows the network failure text; and an unticked agreement shows the
 * tip and sends nothing. Further tests cover the agreement links opening portal pages, and
 * register, nav text and back each closing the page.
 */
package com.valsanor.gtedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.valsanor.gtedu.R;
import com.valsanor.weiqi.urls.ApiUrls;

import org.junit.Test;

public class LoginV1ActivityTest extends PortalTestBase {

    LoginV1Activity login(String password, boolean agree) {
        // Every call registers the account first, so only the typed password decides the outcome.
        portal.passwords.put("棋手", "secret");
        LoginV1Activity page = startApp();
        type(page, R.id.et_username, "棋手");
        type(page, R.id.et_password, password);
        if (agree) tap(page, R.id.cb_agree);
        tap(page, R.id.btn_login);
        return page;
    }

    @Test
    public void rightPasswordClosesPage() throws Exception {
        LoginV1Activity page = login("secret", true);
        await(page::isFinishing);
        // The password must travel only in the POST body, never in a query.
        assertFalse(portal.queries.toString().contains("secret"));
    }

    @Test
    public void wrongPasswordShowsPortalMessage() throws Exception {
        LoginV1Activity page = login("wrong", true);
        assertEquals("账号或密码错误", awaitToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void unreachablePortalShowsFailure() throws Exception {
        // With the portal stopped, the request cannot connect, and the toast matches the text
        // ApiResult.empty carries.
        portal.stop();
        login("secret", true);
        assertEquals("网络请求失败，请稍后重试", awaitToast());
    }

    @Test
    public void uncheckedAgreementShowsTipUntilPrivacyTextChecksBox() {
        LoginV1Activity page = login("secret", false);
        View tip = page.findViewById(R.id.gouxuantongyi);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // No request reached the portal.
        assertEquals(0, portal.requests.get());
        CheckBox box = page.findViewById(R.id.cb_agree);
        // Tapping the privacy text toggles the box and hides the tip; a second tap unticks it.
        tap(page, R.id.textView1);
        assertEquals(View.GONE, tip.getVisibility());
        assertTrue(box.isChecked());
        tap(page, R.id.textView1);
        assertFalse(box.isChecked());
    }

    @Test
    public void agreementLinksOpenPortalPages() {
        LoginV1Activity page = startApp();
        tap(page, R.id.rule);
        // Each getNextStartedActivity call takes the next started intent in order.
        Intent rules = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rules.getAction());
        assertEquals(ApiUrls.rulesPage, rules.getDataString());
        tap(page, R.id.user);
        assertEquals(ApiUrls.userAgreementPage, shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void registerButtonAndNavTextOpenRegisterBackCloses() {
        LoginV1Activity page = startApp();
        tap(page, R.id.btn_regist);
        assertTrue(page.isFinishing());
        // opened reads the next intent started from the launch activity, where pages start their
        // successors.
        opened(RegisterActivity.class);
        // Each case needs a fresh start because the previous page is already finishing.
        page = startApp();
        tap(page, R.id.nav_right_text);
        assertTrue(page.isFinishing());
        opened(RegisterActivity.class);
        page = startApp();
        tap(page, R.id.nav_back);
        assertTrue(page.isFinishing());
    }
}
