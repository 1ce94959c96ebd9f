/*
 * Drives the app's live socket through the server. A login is taken as connected once the server
 * counts a new heartbeat. A menu push must remove one tool from the work menu while others stay. A
 * second login from another device, or a permission push, must log the app out. The menu test
 * restores the user's permissions in a finally block.
 */
package com.belroren.wuwei.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.CoreCase;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.util.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** The live socket after login: heartbeat, menu refresh (1004), logout (1001 elsewhere, 1002). */
public class SocketTest extends CoreCase {

    private MainActivity connected(String account, String userId) throws Exception {
        // Heartbeats are counted before logging in, so only one sent after this login proves the
        // connection.
        int before = server.heartbeats(userId);
        MainActivity main = home(account);
        await("heartbeat", () -> server.heartbeats(userId) > before);
        return main;
    }

    @Test
    public void menuChangeRefreshesTheTools() throws Exception {
        // A copy of the seeded permissions taken before any change, so finally can restore them
        // for later tests.
        List<String> seeded = new ArrayList<>(server.store().user("10004").permissions);
        try {
            MainActivity main = connected("13800000004", "10004");
            assertTrue(withText(main.findViewById(R.id.rvTools), "污泥外运") != null);
            List<String> fewer = new ArrayList<>(seeded);
            // Only this one permission is dropped, so exactly that tool should disappear; the last
            // assertion checks another tool remains.
            fewer.remove("sludgeTransportation_subMenu");
            server.changeMenu("10004", fewer.toArray(new String[0]));
            await("menu without 污泥外运", () -> withText(main.findViewById(R.id.rvTools), "污泥外运") == null);
            assertTrue(withText(main.findViewById(R.id.rvTools), "化验数据") != null);
        } finally {
            server.changeMenu("10004", seeded.toArray(new String[0]));
        }
    }

    @Test
    public void loginElsewhereAndPermissionChangeLogOut() throws Exception {
        MainActivity main = connected("13800000002", "10002");
        // A second login for the same account with another channelId, sent from outside the app;
        // the server must accept it before the app is checked.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url("/sc/applet/appletLogin/login"))
                .post(new FormBody.Builder().add("userAccount", "13800000002").add("userPassword", "123456")
                        .add("channelId", "another-phone").build()).build()).execute()) {
            assertEquals(200, r.code());
        }
        awaitToast("账号在其它设备登录，强制下线");
        await("login screen", () -> !Utils.isLogin() && main.isFinishing());
        assertEquals(LoginActivity.class.getName(), lastStarted());

        // Logs in again and waits for a fresh heartbeat before pushing 1002 to the user over the
        // socket.
        MainActivity again = connected("13800000002", "10002");
        server.pushTo("10002", "1002", "");
        awaitToast("权限发生改变，请重新登录");
        await("login screen", () -> !Utils.isLogin() && again.isFinishing());
        assertEquals(LoginActivity.class.getName(), lastStarted());
        // The logout must also end the session on the server, not only clear it on the phone.
        await("session ended", () -> server.store().sessionOf("10002") == null);
    }
}
