/*
 * Each test starts the push popup with a notification's extras and checks which screens it asks to
 * start. tap() packs title, summary and an "ext" JSON holding push_type and param_id into the
 * intent. Then started() and lastStarted() show what the popup requested. Push type 1 with a
 * logged-in user asks for MainActivity and then MsgDetailsActivity. Types 2, 3 and 4, with home
 * already running, ask only for the monitor or alert screen. Any push while logged out leads to
 * LoginActivity.
 */
package com.belroren.wuwei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.oss.ThirdPushPopupActivity;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.ui.msg.MsgDetailsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tapped push notification opens its screen, with the home screen beneath. */
public class PushTapTest extends CoreCase {

    /**
     * The ext JSON is built by string concatenation, so a pushType or paramId containing a quote
     * would break it.
     */
    private ThirdPushPopupActivity tap(String pushType, String paramId) {
        return start(ThirdPushPopupActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThirdPushPopupActivity.class)
                .putExtra("title", "通知").putExtra("summary", "内容")
                .putExtra("ext", "{\"push_type\":\"" + pushType + "\",\"param_id\":\"" + paramId + "\"}"));
    }

    @Test
    public void noticePushOpensItsDetailsOverHome() throws Exception {
        loginAs("13800000001");
        ThirdPushPopupActivity popup = tap("1", "5");
        List<Intent> opened = started();
        // Exactly two intents, in this order: home first, then the notice details for param_id 5.
        assertEquals(2, opened.size());
        assertEquals(MainActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(MsgDetailsActivity.class.getName(), opened.get(1).getComponent().getClassName());
        // The details screen is built by hand from the recorded intent and taken through setup().
        ActivityController<MsgDetailsActivity> shown = build(MsgDetailsActivity.class, opened.get(1));
        MsgDetailsActivity details = shown.setup().get();
        await("notice 5", () -> ((TextView) details.findViewById(R.id.tv_title_name)).getText().length() > 0);
        // Runs the main looper's tasks due within the next second, which includes the popup's
        // delayed finish checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.isFinishing()); // the popup closes itself a second later

        // home is not created beneath until the details close: leaving them for a while starts nothing
        shown.pause().stop().restart().resume();
        // The pause, stop, restart and resume cycle must request no screen; home is asked for only
        // once the finished details stop.
        assertTrue(started().isEmpty());
        details.finish();
        shown.pause().stop();
        assertEquals(MainActivity.class.getName(), lastStarted());
    }

    @Test
    public void devicesAndAlarmsOpenOnlyTheirScreenWhenHomeRuns() throws Exception {
        MainActivity main = home("13800000001");
        // Push type 2 carries the project id, which the monitor screen gets as the "id" extra
        // ("7").
        tap("2", "7");
        Intent intent = started().get(0);
        assertEquals("com.belroren.wuwei.ui.work.craft.aimonitor.MonitorProjectActivity", intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
        // Push types 3 and 4 open the same alert screen, with flag 0 and flag 1 respectively;
        // param_id is empty for both.
        for (int flag = 0; flag <= 1; flag++) {
            tap(String.valueOf(3 + flag), "");
            List<Intent> opened = started();
            // Only one intent, because home() left MainActivity running.
            assertEquals(1, opened.size());
            assertEquals("com.belroren.wuwei.ui.work.craft.alert.AlertActivity", opened.get(0).getComponent().getClassName());
            assertEquals(flag, opened.get(0).getIntExtra("flag", -1));
        }
    }

    @Test
    public void pushWhenLoggedOutOpensLogin() {
        tap("1", "5");
        assertEquals(LoginActivity.class.getName(), lastStarted());
    }
}
