/*
 * Opens the alarm screen from the work menu, then reads the rows of the device tab and the
 * water-quality tab through their adapters. It pages the device list and checks the dataType of
 * every row. A second test starts the screen as a type-4 push does, and checks that the
 * water-quality tab is selected and filled.
 */
package com.belroren.wuwei.ui.work.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.alert.AlertActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Alarms: the device and water-quality tabs, paged, from the work menu and from a push. */
public class AlertTest extends CraftCase {

    /** The page of a tab: 0 devices, 1 water quality. */
    private static View page(AlertActivity alert, int tab) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The tab's view
        // holder is found by adapter position, so that page must already be bound.
        return ((RecyclerView) ((ViewPager2) alert.findViewById(R.id.vp)).getChildAt(0))
                .findViewHolderForAdapterPosition(tab).itemView;
    }

    private static View list(AlertActivity alert, int tab) {
        return page(alert, tab).findViewById(R.id.rv);
    }

    @Test
    public void listsDeviceAndWaterQualityAlarms() throws Exception {
        AlertActivity alert = openTool("13800000003", "报警通知", AlertActivity.class);
        // A page holds 20 alarms. Loading more brings the total to 40.
        await("device alarms", () -> rows(list(alert, 0)).size() == 20);
        assertNotNull(withText(root(alert), "2#提升泵故障停机"));
        for (JSONObject row : rows(list(alert, 0))) {
            // Device alarms carry dataType 0.
            assertEquals(0, row.getInt("dataType"));
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) page(alert, 0).findViewById(R.id.refresh);
        refresh.autoLoadMore();
        await("the second page", () -> rows(list(alert, 0)).size() == 40);

        tap(root(alert), "水质");
        await("water-quality alarms", () -> rows(list(alert, 1)).size() == 20);
        for (JSONObject row : rows(list(alert, 1))) {
            assertEquals(1, row.getInt("dataType"));
            // Water-quality rows carry dataType 1 and a detail naming an upper or lower limit. The
            // detail is the assertion message, so a failure shows the offending row.
            assertTrue(row.getString("alarmsDetail"), row.getString("alarmsDetail").matches(".*(超过上限|低于下限).*"));
        }
    }

    @Test
    public void aWaterQualityPushOpensTheWaterQualityTab() throws Exception {
        loginAs("13800000004");
        // as a tapped push of type 4 starts it
        AlertActivity alert = start(AlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlertActivity.class).putExtra("flag", 1));
        // Flag 1 selects the water-quality tab before any tap.
        assertEquals(1, ((ViewPager2) alert.findViewById(R.id.vp)).getCurrentItem());
        await("water-quality alarms", () -> !rows(list(alert, 1)).isEmpty());
        assertEquals(1, rows(list(alert, 1)).get(0).getInt("dataType"));
    }
}
