package com.belroren.wuwei.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.CoreCase;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The short token is renewed with the long one; a refused renewal or a closed session ends in the login screen. */
public class SessionTest extends CoreCase {

    /** The work page reloads its menu and notice when it is shown again. */
    private static void reloadWork(MainActivity main) {
        click(main.findViewById(R.id.layout_btn_main_msg));
        click(main.findViewById(R.id.layout_btn_main_home));
    }

    @Test
    public void expiredShortTokenIsRenewedAndTheRequestRetried() throws Exception {
        MainActivity main = home("13800000001");
        await("the socket", () -> server.pushTo("10001", "0", "") == 1); // a code the app ignores
        String old = Utils.getToken().getShortToken();
        // the interceptor renews once for all requests sent up to the second of its last renewal
        java.lang.reflect.Field last = TokenInterceptor.class.getDeclaredField("SESSION_KEY_REFRESH_TIME");
        last.setAccessible(true);
        long renewed = last.getLong(null);
        await("a second after the last renewal", () -> System.currentTimeMillis() / 1000 > renewed);
        server.expireShortTokens();
        reloadWork(main);
        await("renewed token", () -> !old.equals(Utils.getToken().getShortToken()));
        assertEquals(server.store().sessionOf("10001").shortToken, Utils.getToken().getShortToken());
        assertFalse(main.isFinishing());
        assertNull(lastStarted());
        assertTrue(withText(main.findViewById(R.id.rvTools), "工艺监控") != null);
        // the socket is opened again under the new token, and the old one closed
        java.lang.reflect.Field socket = WebSocketUtils.class.getDeclaredField("webSocketClient");
        socket.setAccessible(true);
        await("the new socket", () -> {
            org.java_websocket.client.WebSocketClient client = (org.java_websocket.client.WebSocketClient) uncheckedGet(socket);
            return client != null && client.isOpen() && client.getURI().toString().endsWith(Utils.getToken().getShortToken());
        });
        await("one socket", () -> server.pushTo("10001", "0", "") == 1);
    }

    private static Object uncheckedGet(java.lang.reflect.Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void refusedRenewalAndClosedSessionsLogOut() throws Exception {
        String[][] cases = {
                {"408", "登录已过期，请重新登录"}, // expired, and the long token is refused too
                {"403", "登录已过期，请重新登录"},
                {"404", "您的账号权限发生改变，请重新登录"},
                {"409", "您的账号已被管理员禁用"},
                {"1001", "账号在其它设备登录,强制下线"},
                {"1002", "您的账号权限发生改变，请重新登录"},
        };
        for (String[] c : cases) {
            MainActivity main = home("13800000002");
            server.closeSession("10002", c[0], "closed");
            ShadowToast.reset();
            reloadWork(main);
            awaitToast(c[1]);
            await(c[0] + " logout", () -> !Utils.isLogin());
            assertTrue(c[0], main.isFinishing());
            assertEquals(c[0], LoginActivity.class.getName(), lastStarted());
            settle(); // the next case logs in again only after this one's requests and logouts have run
        }
    }
}
