/*
 * Drives the public-opinion screen from the home tool grid, through its column tabs and the first
 * column's mixed list, to one item's detail page, checking what each screen shows. list finds a
 * column's list by its fragment tag, so a column's fragment must exist before it is called. The
 * title read from the first hot-news row is carried forward and compared on the detail page and
 * inside the loaded HTML.
 */
package com.belroren.wuwei.ui.work.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.databinding.ActivityInformationDetailsBinding;
import com.belroren.wuwei.databinding.ActivityInformationListBinding;
import com.belroren.wuwei.ui.CoreCase;
import com.belroren.wuwei.ui.MainActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Public-opinion information from the work menu: column tabs, items of both kinds, an item's page. */
@Config(qualifiers = "w411dp-h2400dp") // the menu's last group on screen
public class InformationTest extends CoreCase {

    /**
     * Fragments are tagged "f" plus the column index, so column 0 is "f0". Until that column's
     * fragment exists the lookup returns null and getView() then fails.
     */
    private static RecyclerView list(InformationListActivity screen, int column) {
        InformationFragment f = (InformationFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + column);
        return f.getView().findViewById(R.id.rv);
    }

    @Test
    public void columnsListItemsThatOpenTheirContent() throws Exception {
        MainActivity main = home("13800000001");
        // The label is matched by its text, and its parent is tapped because the grid cell holding
        // the label is the tap target.
        click((View) withText(main.findViewById(R.id.rvTools), "舆情资讯").getParent());
        InformationListActivity screen = next(InformationListActivity.class);
        ActivityInformationListBinding b = binding(screen);
        assertEquals("舆情资讯", b.titleBar.title.getText().toString());
        // The tab strip's titles must appear in exactly this order.
        assertEquals(Arrays.asList("热点新闻", "市场行情", "地方新闻", "行业要闻", "政策法规"), texts(b.magicIndicator));

        RecyclerView hot = list(screen, 0);
        // Waiting on the count rather than on a text keeps the loop below from reading positions
        // that are not yet bound.
        await("hot news", () -> hot.getAdapter().getItemCount() == 5);
        Set<Integer> kinds = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            kinds.add(hot.getAdapter().getItemViewType(i));
        }
        // Both view types 1 and 2 must occur and nothing else may: a list of only one kind gives a
        // one-element set and fails.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), kinds); // text items and image items

        // The second column's fragment is only looked up after this tap, once it has been created
        // and filled.
        click(withText(b.magicIndicator, "市场行情"));
        RecyclerView market = list(screen, 1);
        await("market news", () -> withText(market, "聚合氯化铝价格本月小幅上涨") != null);

        // The hot list is still the one held from before the tab switch. Position 0 must be laid
        // out for findViewByPosition to return it.
        View first = hot.getLayoutManager().findViewByPosition(0);
        String theme = ((TextView) first.findViewById(R.id.tv_title)).getText().toString();
        click(first);
        ActivityInformationDetailsBinding d = binding(next(InformationDetailsActivity.class));
        // The detail title bar names the column the item came from, not the item itself.
        assertEquals("热点新闻", d.titleBar.title.getText().toString());
        assertEquals(theme, d.tvTitle.getText().toString());
        // The content view holds a WebView, and the shadow returns the last HTML passed to
        // loadDataWithBaseURL. The item's title must open a paragraph, and images must carry the
        // width-limiting style.
        String page = shadowOf(find(d.tvContent, WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p>" + theme) && page.contains("<img style='max-width:100%;height:auto;'"));
    }
}
