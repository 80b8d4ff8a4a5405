/*
 * Drives the API manager directly through call and failure. The first test covers version info
 * without a token, eight version requests at once, marking an alarm handled, the fault list after
 * that, and logout clearing the token so that a later call fails. The second test checks the error
 * codes failures carry. It stops the fleet server and then puts a raw HTTP server on the same
 * port: -1 means unreachable, -2 a body that is not JSON, -3 JSON of the wrong shape, and 0 an
 * HTTP error without a status.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.lordavo.chuanggeunion.api.ApiException;
import com.lordavo.chuanggeunion.api.IApiListener;
import com.lordavo.chuanggeunion.api.IApiManager;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.BaseResponse;
import com.lordavo.chuanggeunion.bean.ErrorListRsp;
import com.lordavo.chuanggeunion.bean.VersionInfoRsp;
import com.lordavo.chuanggeunion.ui.activity.MaintainReportActivity;
import com.lordavo.chuanggeunion.ui.activity.UserInfoActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The API calls no screen makes, and how failed calls reach the user. */
public class ApiTest extends AppTestBase {

    private static IApiManager api() {
        return BaseActivity.getApiManager();
    }

    private static ApiException failure(Consumer<IApiListener> request) {
        // The cast throws ClassCastException when the call succeeds, so a test that expects a
        // failure fails loudly on a response.
        return (ApiException) call(request);
    }

    @Test
    public void versionWithoutTokenMarkFaultAndLogout() {
        // Logging out first makes sure the version call goes out with no token.
        api().logout(null, null);
        assertEquals("1.0", ((VersionInfoRsp) call(l -> api().getVersionInfo(null, l))).getVersion());
        List<Object> answers = new ArrayList<>();
        for (int i = 0; i < 8; i++) api().getVersionInfo(null, collect(answers));
        waitUntil(() -> answers.size() == 8); // more calls than the pool runs at once: none is lost
        login();
        assertEquals("操作成功", ((BaseResponse) call(l -> api().markErrorStatus(3, null, l))).getMsg());
        List<String> faults = new ArrayList<>();
        for (ErrorListRsp.UserListBean u : ((ErrorListRsp) call(l -> api().getErrorList(null, l))).getUser_list()) {
            faults.add(u.getDevice_id());
        }
        assertEquals(Arrays.asList("861003", "861001"), faults); // alarm 3 (861005) is gone
        api().logout(null, null);
        assertNull(api().getToken());
        // With the token cleared, the same fault-list call that worked above now fails.
        assertNotNull(failure(l -> api().getErrorList(null, l)));
    }

    @Test
    public void failedCallsReachTheToastWithTheirCode() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("device_id", "000000");
        // Device 000000 is unknown to the server, so the owner screen toasts the text the server
        // returned.
        start(UserInfoActivity.class, extras);
        waitUntil(() -> ShadowToast.showedToast("设备不存在")); // the server's msg
        extras.putString("title", "保养报告");
        whileServerDown(port -> {
            start(MaintainReportActivity.class, extras);
            waitUntil(() -> ShadowToast.showedToast("网络不可达")); // no server msg: the exception's
            // Code -1 marks a call that never reached a server.
            assertEquals(-1, failure(l -> api().getVersionInfo(null, l)).getCode());
            // a server on the same address that answers what the app cannot read
            HttpServer odd = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            odd.createContext("/", ex -> {
                String path = ex.getRequestURI().getPath();
                // Paths ending in BookList get a status-1 body whose book_list is a number instead
                // of a list; every other path gets HTML.
                byte[] body = (path.endsWith("BookList") ? "{\"status\":1,\"book_list\":5}" : "<html>busy</html>")
                        .getBytes(StandardCharsets.UTF_8);
                // The fault-list path gets HTTP 503 with the HTML body, and every other path gets
                // 200.
                ex.sendResponseHeaders(path.endsWith("ErrList") ? 503 : 200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            odd.start();
            try {
                ApiException notJson = failure(l -> api().getVersionInfo(null, l));
                assertEquals(-2, notJson.getCode());
                assertEquals("协议解析错", notJson.getMessage());
                assertEquals(-3, failure(l -> api().getBookList(0, 10, null, l)).getCode()); // wrong shape
                assertEquals(0, failure(l -> api().getErrorList(null, l)).getCode()); // HTTP 503: no status
            } finally {
                // Stopping frees the port before whileServerDown starts the fleet server on it
                // again.
                odd.stop(0);
            }
        });
    }
}
