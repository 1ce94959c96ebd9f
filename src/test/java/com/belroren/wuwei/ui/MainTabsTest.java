/*
 * Drives the home screen's three bottom buttons and checks, after each tap, that exactly one of
 * the three pages is visible and that its button is selected. The second test recreates the
 * activity, as a configuration change does, then counts the fragments in the content frame. A
 * count of three shows that recreation reused the restored pages and did not add a second set
 * beside them.
 */
package com.belroren.wuwei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.msg.MsgFragment;
import com.belroren.wuwei.ui.my.MyFragment;
import com.belroren.wuwei.ui.work.WorkFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen's three bottom buttons switch between the work menu, messages and my page. */
public class MainTabsTest extends CoreCase {

    @Test
    public void bottomButtonsSwitchPages() throws Exception {
        MainActivity main = home("13800000002");
        WorkFragment work = page(main, WorkFragment.class);
        MsgFragment msg = page(main, MsgFragment.class);
        MyFragment my = page(main, MyFragment.class);
        assertTrue(main.findViewById(R.id.layout_btn_main_home).isSelected());
        // At start the work page is shown and the other two pages are already added but hidden, so
        // a tab switch hides and shows the same fragment instances rather than replacing them.
        assertTrue(!work.isHidden() && msg.isHidden() && my.isHidden());

        click(main.findViewById(R.id.layout_btn_main_msg));
        assertTrue(work.isHidden() && !msg.isHidden() && my.isHidden());
        assertTrue(main.findViewById(R.id.layout_btn_main_msg).isSelected());
        // The text is awaited rather than asserted at once, because it appears only after the
        // page's data arrives.
        await("notices", () -> withText(msg.getView(), "新公告") != null);

        click(main.findViewById(R.id.layout_btn_main_my));
        assertTrue(work.isHidden() && msg.isHidden() && !my.isHidden());
        await("my page", () -> withText(my.getView(), "李娜") != null);
        // Selecting one button clears the selected state of the others.
        assertFalse(main.findViewById(R.id.layout_btn_main_home).isSelected());

        click(main.findViewById(R.id.layout_btn_main_home));
        assertTrue(!work.isHidden() && msg.isHidden() && my.isHidden());
        // The work menu was loaded before the first tap, so its text is asserted directly without
        // waiting.
        assertTrue(withText(work.getView(), "工艺监控") != null);
    }

    @Test
    public void aRebuiltHomeScreenKeepsOnePageATab() throws Exception {
        loginAs("13800000002");
        ActivityController<MainActivity> controller = build(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        idle();
        controller.recreate(); // the phone turned
        MainActivity main = controller.get();
        idle();
        // Exactly three fragments sit in frame_content. If the rebuilt activity added its pages
        // again beside the restored ones, this count would be six.
        assertEquals(3, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.frame_content).count());
        click(main.findViewById(R.id.layout_btn_main_msg));
        // The pages found after recreation must still respond to the tab buttons.
        assertTrue(page(main, WorkFragment.class).isHidden() && !page(main, MsgFragment.class).isHidden());
    }
}
