/*
 * Starts the splash screen and checks where it sends the user. With no stored login it opens the
 * login screen, whose button is visible. After loginAs stores a token it opens the home screen
 * instead. The second test also opens the my page, to confirm that the account shown is the one
 * stored.
 */
package com.belroren.wuwei.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belroren.wuwei.AppCase;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.login.LoginActivity;

import org.junit.Test;

/** The launcher opens the login screen, or the home screen when a token is stored. */
public class StartTest extends AppCase {

    @Test
    public void launcherOpensLoginWhenLoggedOut() {
        start(SplashActivity.class);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(login.findViewById(R.id.btn_login).getVisibility() == View.VISIBLE);
    }

    @Test
    public void launcherOpensHomeWithStoredToken() throws Exception {
        loginAs("13800000001");
        start(SplashActivity.class);
        MainActivity main = next(MainActivity.class);
        await("work menu", () -> withText(main.getWindow().getDecorView(), "工艺监控") != null);
        click(main.findViewById(R.id.layout_btn_main_my));
        await("my page", () -> withText(main.getWindow().getDecorView(), "13800000001") != null);
    }
}
