/*
 * Covers the login screen against the server: the rule that enables the login button, the
 * agreement check, and a successful login that stores the server's token and opens home. It also
 * covers two refusals reported by toast, and the two agreement links opening web pages. A refused
 * login must leave the user logged out on the same screen, with nothing started.
 */
package com.belroren.wuwei.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.databinding.ActivityLoginBinding;
import com.belroren.wuwei.ui.CoreCase;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.WebViewActivity;

import org.junit.Test;

/** Logging in from the login screen. */
public class LoginTest extends CoreCase {

    @Test
    public void phonePasswordAndAgreementLogIn() {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = binding(login);
        // The button turns on only with a phone number and a password of at least six characters.
        // Five characters leave it off, as the next lines show, and six turn it on.
        assertFalse(b.btnLogin.isEnabled());
        b.etPhone.setText("13800000002");
        b.etPwd.setText("12345");
        assertFalse(b.btnLogin.isEnabled());
        b.etPwd.setText("123456");
        assertTrue(b.btnLogin.isEnabled());

        click(b.btnLogin);
        // With the agreement box unticked, the tap is refused with a toast and no login is stored.
        assertEquals("请勾选同意后再登录", toast());
        assertFalse(Utils.isLogin());

        b.radioBtn.setChecked(true);
        click(b.btnLogin);
        // Success both stores the login and finishes the login screen. Both are awaited because
        // the request completes asynchronously.
        await("home", () -> Utils.isLogin() && login.isFinishing());
        // The stored short token must equal the one the server issued for user 10002, the id
        // paired with this account in the store.
        assertEquals(server.store().sessionOf("10002").shortToken, Utils.getToken().getShortToken());
        next(MainActivity.class);
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding b = binding(login);
        b.radioBtn.setChecked(true);
        b.etPhone.setText("13800000002");
        b.etPwd.setText("wrong-pwd");
        click(b.btnLogin);
        awaitToast("账号或密码错误");

        b.etPhone.setText("13800000005"); // disabled by the admin
        b.etPwd.setText("123456");
        click(b.btnLogin);
        awaitToast("您的账号已被管理员禁用");
        assertFalse(Utils.isLogin());
        assertFalse(login.isFinishing());
        // Neither refusal started any screen.
        assertNull(lastStarted());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        ActivityLoginBinding b = binding(start(LoginActivity.class));
        click(b.tvFuWu);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("服务协议", ((android.widget.TextView) page.findViewById(R.id.title)).getText().toString());
        // Each link opens the web page with its own title and loads the matching document from the
        // server's doc path.
        assertEquals(server.url("/doc/user_server_protocol.html"),
                shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        click(b.tvYinSi);
        page = next(WebViewActivity.class);
        assertEquals("隐私政策", ((android.widget.TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(server.url("/doc/user_privacy_policy.html"),
                shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
