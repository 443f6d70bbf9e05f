/*
 * Shared test harness. Before each test it starts a PortalServer and points the JVM's HTTP proxy
 * at it, so app requests reach it, and it stops the server afterwards. startApp launches
 * LaunchActivity and builds the login page from the intent it started; opened does the same for
 * any expected page. await pumps the Robolectric main looper every 10 ms until a condition holds
 * or 10 s pass, which is how asynchronous callbacks get to run.
 */
package com.valsanor.gtedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * 启动门户替身，应用经代理设置访问它；页面照用户的操作驱动
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {

    protected PortalServer portal;
    protected LaunchActivity launch;

    @Before
    public void startPortal() throws Exception {
        portal = new PortalServer();
        // These standard properties route plain http connections through the given proxy; they
        // must be set before the app connects.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(portal.port()));
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /**
     * 启动应用，返回它打开的登录页
     */
    protected LoginV1Activity startApp() {
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        return opened(LoginV1Activity.class);
    }

    /**
     * 最近打开的页面应为 page，照其 Intent 创建它
     */
    protected <T extends Activity> T opened(Class<T> page) {
        Intent intent = shadowOf(launch).getNextStartedActivity();
        // The started intent must name exactly the expected page class.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras to the new page.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    protected static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    protected static void tap(Activity page, int id) {
        // performClick runs the listener at once on the test thread; asynchronous results still
        // need await.
        page.findViewById(id).performClick();
    }

    /**
     * 运行主线程消息，直到 done 成立
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // done is checked before the deadline, so a condition that already holds returns without
        // pumping.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs every queued main-thread message, including callbacks posted by background
            // requests.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String awaitToast() throws InterruptedException {
        // Any toast ends the wait, so the first toast shown in a test is the one returned.
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
