package com.belroren.wuwei.ui.work.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.AppCase;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.view.BottomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the energy, medicament and spare-part tests: the tools, the user pop, list rows. */
public abstract class EnergyStockCase extends AppCase {

    /** The page of tab 0 (我提交的) or 1 (我审核的). */
    protected View tab(CommonActivity common, int tab) {
        Fragment f = common.getSupportFragmentManager().findFragmentByTag("f" + tab);
        assertNotNull("tab " + tab, f);
        return f.requireView();
    }

    /** The list of tab 0 (我提交的) or 1 (我审核的). */
    protected RecyclerView tabList(CommonActivity common, int tab) {
        return tab(common, tab).findViewById(R.id.rv);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the footer chip of a chosen-users list, ticks the user in the pop and confirms. */
    protected void chooseUser(RecyclerView chosen, String name) {
        Dialog before = dialog();
        click(((AlreadySelectedUserAdapter) chosen.getAdapter()).getFooterLayout());
        await("user pop", () -> dialog() != before && dialog() instanceof BottomDialog && dialog().isShowing());
        View pop = ((BottomDialog) dialog()).getContentView();
        click(row(pop.findViewById(R.id.list_repairman), name));
        click(pop.findViewById(R.id.tv_select_submit));
        assertTrue(withText(chosen, name) != null);
    }

    /**
     * Loads more on a stock screen's list, showing this row, as if its first page were not the last:
     * the next page, empty here, adds no rows.
     */
    protected static void assertLoadingMoreAddsNoRows(Activity stock, String shown) throws ReflectiveOperationException {
        RecyclerView list = stock.findViewById(R.id.rv);
        row(list, shown);
        int rows = list.getAdapter().getItemCount();
        SmartRefreshLayout refresh = stock.findViewById(R.id.refreshLayout);
        await("first page done", () -> refresh.getState() == RefreshState.None);
        refresh.setNoMoreData(false);
        refresh.autoLoadMore();
        await("loading more", () -> refresh.getState() != RefreshState.None);
        settle();
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** The row of a list showing this text, once the list shows it (scrolling down as a user would). */
    protected static View row(RecyclerView list, String text) {
        await("row " + text, () -> {
            if (withText(list, text) != null) return true;
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            } else {
                list.scrollToPosition(0); // the end: look again from the top, where new rows arrive
            }
            return false;
        });
        View v = withText(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the row showing this text until its screen is asked for (a refresh may rebind the row meanwhile). */
    protected static void open(RecyclerView list, String text) {
        await("opened " + text, () -> {
            click(row(list, text));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    /** The resource of a list row's state icon (R.mipmap.ic_dsh, ic_ty, ic_jj or ic_ycx). */
    protected static int stateIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }

    protected static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    protected static boolean visible(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE && (!(v.getParent() instanceof ViewGroup)
                || ((View) v.getParent()).getVisibility() == View.VISIBLE);
    }
}
