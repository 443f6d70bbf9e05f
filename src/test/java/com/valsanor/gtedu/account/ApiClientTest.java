/*
 * Tests ApiClient's token handling and reply cache against the test portal. After logging in, a
 * post adds a collection entry, and a cached get of the list must then return it and leave the
 * reply stored in the manager's properties under the list URL. Without a login, the portal's
 * refusal comes back and nothing is stored.
 */
package com.valsanor.gtedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valsanor.weiqi.model.response.ResponseApiModel;
import com.valsanor.weiqi.service.ApiClient;
import com.valsanor.weiqi.service.ApiServices;
import com.valsanor.weiqi.service.result.ApiResult;
import com.valsanor.weiqi.service.result.callback.ApiCallback;
import com.valsanor.weiqi.urls.ApiUrls;

import org.junit.Test;

import java.util.HashMap;
import java.util.function.Consumer;

public class ApiClientTest extends PortalTestBase {

    /**
     * List URL with {0} set to 1 and {1} set to 10; the cache also uses it as the property key.
     */
    static final String list = ApiUrls.collectionList.replace("{0}", "1").replace("{1}", "10");

    static ApiResult call(Consumer<ApiCallback> request) throws InterruptedException {
        // A one-slot array lets the lambda hand its result to the polling test thread.
        ApiResult[] result = new ApiResult[1];
        request.accept(data -> result[0] = data);
        // await runs the main looper until the callback has fired.
        await(() -> result[0] != null);
        return result[0];
    }

    static ResponseApiModel posts(ApiClient client) throws InterruptedException {
        return call(callback -> client.getCached(list, true, callback)).getData(ResponseApiModel.class);
    }

    @Test
    public void tokenRequestsCarryLoginAndCachedReplyIsKept() throws Exception {
        portal.passwords.put("棋手", "secret");
        startApp();
        assertTrue(call(callback -> ApiServices.create(launch.$).getAccountService().login("棋手", "secret", callback)).isSuccess());
        ApiClient client = new ApiClient(launch.$);
        HashMap<String, String> form = new HashMap<>();
        form.put("post_id", "42");
        // This post needs the login above, so it checks that the saved token is sent with
        // ApiClient requests.
        call(callback -> client.post(ApiUrls.collectionAdd, form, callback));
        assertEquals("[\"42\"]", posts(client).getData().toString());
        // The cached reply is stored under the URL itself.
        assertTrue(launch.$.prop(list).contains("[\"42\"]"));
    }

    @Test
    public void refusedReplyIsNotCached() throws Exception {
        startApp();
        assertEquals("请先登录", posts(new ApiClient(launch.$)).getMessage());
        // Nothing was stored under the list URL for the refused reply.
        assertEquals("", launch.$.prop(list));
    }
}
