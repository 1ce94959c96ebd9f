/*
 * Checks the process monitoring tool as seen by user 13800000002. The first test walks the
 * instrument, device and video sub-tabs, opens a camera's detail screen and switches to the second
 * flow. The second test draws a bare progress bar to check its colour rule. The third waits for
 * readings pushed while the screen stays open.
 */
package com.belroren.wuwei.ui.work.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.craft.process.ProcessActivity;
import com.belroren.wuwei.ui.work.craft.process.VideoDetailActivity;
import com.belroren.wuwei.view.HorizontalProgressView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Process monitoring and video monitors: flows, their sub-tabs and the live data. */
public class ProcessTest extends CraftCase {

    /** The shown sub-tab of the first flow's page. */
    private static View subTab(ProcessActivity process) {
        // Whatever sub-tab is showing is hosted inside this frame.
        return process.findViewById(R.id.frame_content);
    }

    @Test
    public void watchesEachFlowsInstrumentsDevicesAndCameras() throws Exception {
        ProcessActivity process = openTool("13800000002", "工艺监控", ProcessActivity.class);
        awaitText(process, "出水COD");
        View root = root(process);
        assertNotNull(withText(root, "一期工艺"));
        assertNotNull(withText(root, "出水单元"));
        assertNotNull(withText(root, "总出水口"));
        assertNull("devices wait for their tab", withText(root, "2#提升泵"));

        click(process.findViewById(R.id.tv_eq_mon));
        awaitText(process, "2#提升泵");
        // The name's parent is its row, so each status below is searched for only within that
        // device's row.
        View pump = (View) withText(root, "2#提升泵").getParent();
        assertNotNull(withText(pump, "故障"));
        assertNotNull(withText((View) withText(root, "2#鼓风机").getParent(), "停止"));
        assertNotNull(withText((View) withText(root, "1#鼓风机").getParent(), "运行"));

        click(process.findViewById(R.id.tv_video_mon));
        awaitText(process, "进水泵房球机");
        tap(root, "总出水口球机");
        VideoDetailActivity video = next(VideoDetailActivity.class);
        assertEquals("总出水口球机", ((android.widget.TextView) video.findViewById(R.id.title)).getText().toString());
        assertNotNull(withText(root(video), "位置：总出水口"));
        assertNotNull(withText(root(video), "暂无视频画面"));
        // Going full screen must show the landscape layout and hide the ly_kz_1 controls.
        click(video.findViewById(R.id.iv_all));
        assertEquals(View.VISIBLE, video.findViewById(R.id.ly_land).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.ly_kz_1).getVisibility());

        // Tapping the second flow's name loads that flow's instruments and points in place of the
        // first flow's.
        tap(root, "二期工艺");
        awaitText(process, "沉淀池浊度");
        assertNotNull(withText(root, "污泥脱水机房"));
    }

    /** The filled part's colour of a bar with a start mark of 50 alone, under the mark's code. */
    private static int barColour(int code, double value) {
        // The bar is built without an activity and drawn onto a Canvas that only records the
        // colour of each rounded rectangle.
        HorizontalProgressView bar = new HorizontalProgressView(RuntimeEnvironment.getApplication());
        bar.setWarningStartCount(50, code);
        bar.setCurrentCount(value);
        List<Integer> colours = new ArrayList<>();
        bar.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                colours.add(paint.getColor());
            }
        });
        return colours.get(1); // the track first, then the filled part
    }

    @Test
    public void aStartMarkColoursTheBarOnTheSideItsCodeNames() {
        int red = RuntimeEnvironment.getApplication().getColor(R.color.color_FF4848);
        // With a start mark of 50, code 1 is red at or above the mark (80 ≥ 50). Code 2 is red
        // only below it: 80 is not red, while 20 is.
        assertEquals("1: at or above", red, barColour(1, 80));
        assertNotEquals("2: below", red, barColour(2, 80));
        assertEquals("2: below", red, barColour(2, 20));
    }

    @Test
    public void theOpenDoorPushesLiveValuesOverTheSocket() throws Exception {
        ProcessActivity process = openTool("13800000002", "工艺监控", ProcessActivity.class);
        awaitText(process, "出水COD");
        // A snapshot of every text in the sub-tab, to compare against later.
        List<String> first = texts(subTab(process));
        await("a pushed change of the readings", () -> !texts(subTab(process)).equals(first));
        // The change must replace values in place: the number of texts stays the same.
        assertEquals(first.size(), texts(subTab(process)).size());
    }
}
