/*
 * Shared helpers for the craft screen tests, on a screen tall enough for whole lists to be laid
 * out. They cover reaching a tool from the home screen, tapping by visible text, and finding a
 * screen's own view apart from list rows. They also read list rows and chart values, and set a
 * date range through the two-level dialog.
 */
package com.belroren.wuwei.ui.work.craft;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.AppCase;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Craft screens against the stand-in: a tall screen, so that whole lists are laid out. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class CraftCase extends AppCase {

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static void awaitText(Activity activity, String text) {
        await(text, () -> withText(root(activity), text) != null);
    }

    /** Taps the row, tile or button showing the text: its nearest ancestor that takes clicks. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs until it reaches a view with a click listener, so the text must lie inside a
        // clickable view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Opens a tool of the work menu as the user does, from the home screen. */
    protected <A extends Activity> A openTool(String account, String tool, Class<A> type) throws Exception {
        loginAs(account);
        // Starts home directly rather than through the splash screen, relying on loginAs having
        // stored the login.
        MainActivity main = start(MainActivity.class);
        // The menu comes from the server, so the tool's label is awaited before tapping.
        awaitText(main, tool);
        tap(root(main), tool);
        return next(type);
    }

    /** The y values of the chart's line. */
    protected static List<Float> line(LineChart chart) {
        List<Float> out = new ArrayList<>();
        // Without chart data the list is empty. Only the first data set is read.
        if (chart.getData() != null) {
            for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
                out.add(chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY());
            }
        }
        return out;
    }

    /** The screen's own view with this id, not one of a list row's. */
    protected static View own(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        // Descent stops at RecyclerViews, so ids repeated in list rows are never returned. The
        // search is depth first, and the first match in child order wins.
        if (root instanceof android.view.ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = own(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows a list shows (none before the screen has given it its adapter). */
    @SuppressWarnings("unchecked")
    protected static List<JSONObject> rows(View list) {
        BaseQuickAdapter<JSONObject, ?> adapter = (BaseQuickAdapter<JSONObject, ?>) ((RecyclerView) list).getAdapter();
        // No adapter yet yields an empty list, so callers can poll before the screen has loaded.
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    /** yyyy-MM-dd of the day that is days after today. */
    protected static String day(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over months and years. For example, -1 on the first of a month gives
        // the last day of the previous month.
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Chooses the date range in the screen's date dialog: start and end day (days after today). */
    protected static void chooseDates(Activity activity, int from, int to) {
        click(activity.findViewById(R.id.ly_select_date));
        // The range dialog is the latest dialog. Each pick then opens a date picker that becomes
        // the latest in turn, so the start and end days are set one after the other before
        // confirming.
        Dialog range = ShadowDialog.getLatestDialog();
        click(range.findViewById(R.id.ly_start));
        pick(from);
        click(range.findViewById(R.id.ly_end));
        pick(to);
        click(range.findViewById(R.id.tv_confirm));
    }

    /** Picks a day in the date picker that is showing and confirms it. */
    protected static void pick(int days) {
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        // Splits the formatted day into year, month and day, with the month 1-based as written.
        // For example, a month of 03 parses to 3.
        String[] ymd = day(days).split("-");
        picker.getWheelLayout().setDefaultValue(DateEntity.target(
                Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])));
        click(picker.getOkView());
    }
}
