/*
 * Checks the my page of the home screen: the user's name and account, logging out through a
 * confirmation dialog, the image cache size and its clearing, and the links to the privacy and
 * service documents. Logging out must also end the session on the server. That is awaited because
 * the request finishes asynchronously.
 */
package com.belroren.wuwei.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.databinding.FragmentMyBinding;
import com.belroren.wuwei.ui.CoreCase;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.WebViewActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The my page: user, image cache, the two documents, log out. */
public class MyTest extends CoreCase {

    /**
     * Switches to the my tab and binds its fragment. Callers await any text that comes from the
     * server.
     */
    private FragmentMyBinding my(MainActivity main) {
        click(main.findViewById(R.id.layout_btn_main_my));
        return binding(page(main, MyFragment.class));
    }

    @Test
    public void showsUserAndLogsOut() throws Exception {
        MainActivity main = home("13800000004");
        FragmentMyBinding b = my(main);
        await("user", () -> "赵敏".equals(b.tvUserName.getText().toString()));
        assertEquals("13800000004", b.tvUserAccount.getText().toString());
        assertEquals("我的", b.titleBar.title.getText().toString());

        click(b.tvOut);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出吗？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Confirming logs out: the login is cleared, home finishes, login opens, and the server
        // drops session 10004.
        click(dialog.findViewById(R.id.tv_btn_1));
        assertFalse(Utils.isLogin());
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
        await("session ended", () -> server.store().sessionOf("10004") == null);
    }

    @Test
    public void clearsImageCacheAndOpensDocuments() throws Exception {
        // 2048 bytes are written into Glide's photo cache before home starts, so the size shown
        // includes them: 2048 / 1024 gives 2.00KB.
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "cached.0"))) {
            out.write(new byte[2048]);
        }
        MainActivity main = home("13800000004");
        FragmentMyBinding b = my(main);
        assertEquals("2.00KB", b.tvCacheNumber.getText().toString());
        // Clearing empties the cache, and the label is read again afterwards, giving 0.00B.
        click(b.lyClearData);
        awaitToast("已清除");
        assertEquals("0.00B", b.tvCacheNumber.getText().toString());

        // The my page opens the same two documents as the login screen, at the same server paths.
        click(b.lyYinSi);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(server.url("/doc/user_privacy_policy.html"),
                shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        click(b.lyXieYi);
        page = next(WebViewActivity.class);
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }
}
