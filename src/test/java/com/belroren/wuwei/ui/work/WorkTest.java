/*
 * Checks the home screen's work menu against the server. Its groups and tools follow the user's
 * permissions, each tool's badge shows its unread count, and a user without a permission does not
 * see that tool. Tapping the notice opens its details, and each tapped tool starts its screen. The
 * handover tool's intent is replayed into CommonActivity to check its title and tabs.
 */
package com.belroren.wuwei.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.bean.Tools;
import com.belroren.wuwei.databinding.ActivityCommonBinding;
import com.belroren.wuwei.databinding.FragmentHomeBinding;
import com.belroren.wuwei.ui.CoreCase;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.ui.msg.MsgDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The work menu follows the user's permissions, and its notice and tools open their screens. */
@Config(qualifiers = "w411dp-h2400dp") // tall enough to show every group
public class WorkTest extends CoreCase {

    /**
     * The label's direct parent is taken as the tile, so the tile layout must keep the label as
     * its immediate child.
     */
    private static View tool(MainActivity main, String name) {
        TextView label = withText(main.findViewById(R.id.rvTools), name);
        return (View) label.getParent();
    }

    @Test
    public void noticeAndToolsOpenTheirScreens() throws Exception {
        MainActivity main = home("13800000001");
        FragmentHomeBinding b = binding(page(main, WorkFragment.class));
        // Waits until the notice title is neither empty nor the no-data placeholder.
        await("notice", () -> b.tvTitle.getText().length() > 0 && !"暂无数据".equals(b.tvTitle.getText().toString()));
        String notice = b.tvTitle.getText().toString();
        click(b.lyTitle);
        MsgDetailsActivity details = next(MsgDetailsActivity.class);
        await("notice details", () -> notice.equals(((TextView) details.findViewById(R.id.tv_title_name)).getText().toString()));

        click(tool(main, "工艺监控"));
        // Each tap is checked by the class name of the activity started, compared as a string.
        assertEquals("com.belroren.wuwei.ui.work.craft.process.ProcessActivity", lastStarted());
        click(tool(main, "用电分析"));
        assertEquals("com.belroren.wuwei.ui.work.energy.electricity.ElectricityAnalysisActivity", lastStarted());
        click(tool(main, "舆情资讯"));
        assertEquals("com.belroren.wuwei.ui.work.information.InformationListActivity", lastStarted());
        click(tool(main, "交接班"));
        Intent intent = started().get(0);
        // The handover tool opens the shared CommonActivity with page flag 3, which shows two
        // tabs.
        assertEquals(3, intent.getIntExtra(CommonActivity.Page_Flag, -1));
        ActivityCommonBinding common = binding(start(CommonActivity.class, intent));
        assertEquals("交接班", common.titleBar.title.getText().toString());
        assertEquals(Arrays.asList("我提交的", "我接收的"), texts(common.magicIndicator));
    }

    @Test
    public void menuFollowsPermissionsAndUnreadCounts() throws Exception {
        MainActivity main = home("13800000003");
        // Reads the adapter's data rather than the views, so the order of groups and tools is
        // checked exactly.
        List<Tools> groups = ((ToolsAdapter) ((RecyclerView) main.findViewById(R.id.rvTools)).getAdapter()).getData();
        List<String> shown = new ArrayList<>();
        for (Tools group : groups) {
            shown.add(group.getHeaderName());
            for (Tools.Tool t : group.getToolList()) {
                shown.add(t.getToolName());
            }
        }
        // User 10003's permissions yield three groups in this order, each header followed by its
        // tools.
        assertEquals(Arrays.asList("工艺监管", "报警通知", "巡检维修", "交接班", "巡检管理", "报修申请", "维修管理", "维保管理",
                "备品备件", "入库管理", "出库管理", "库存管理"), shown);

        JsonArray menu = server.store().menuFor(server.store().user("10003"));
        for (JsonElement group : menu) {
            for (JsonElement sub : group.getAsJsonObject().getAsJsonArray("subMenu")) {
                // Each badge follows the server's unread count: hidden at 0, the number itself up
                // to 99, and 99+ above that. For example, 150 shows 99+.
                int unread = sub.getAsJsonObject().get("unreadMessages").getAsInt();
                View badge = tool(main, sub.getAsJsonObject().get("permissionName").getAsString()).findViewById(R.id.tv_number);
                assertEquals(unread > 0, badge.getVisibility() == View.VISIBLE);
                if (unread > 0) {
                    assertEquals(unread > 99 ? "99+" : String.valueOf(unread), ((TextView) badge).getText().toString());
                }
            }
        }
        // A tool outside this user's permissions is absent from the menu.
        assertTrue(withText(main.findViewById(R.id.rvTools), "舆情资讯") == null);
    }
}
