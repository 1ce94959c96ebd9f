/*
 * Opens the message tab and pages through the notice list with the refresh layout's load-more and
 * refresh. It then opens the newest notice and checks its details, its read mark in the list and
 * its picture preview. A separate test starts the details screen with an unknown id, which must be
 * reported and closed.
 */
package com.belroren.wuwei.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.R;
import com.belroren.wuwei.databinding.ActivityMsgDetailsBinding;
import com.belroren.wuwei.databinding.FragmentMsgBinding;
import com.belroren.wuwei.ui.CoreCase;
import com.belroren.wuwei.ui.MainActivity;

import org.junit.Test;

/** The paged notice list and a notice's details. */
public class MsgTest extends CoreCase {

    @Test
    public void noticesArePagedAndOpen() throws Exception {
        MainActivity main = home("13800000002");
        click(main.findViewById(R.id.layout_btn_main_msg));
        FragmentMsgBinding b = binding(page(main, MsgFragment.class));
        RecyclerView rv = b.rv;
        // A page holds 20 notices. Loading more adds the remaining six, giving 26, and refreshing
        // drops the list back to one page of 20.
        await("first page", () -> rv.getAdapter().getItemCount() == 20);
        b.refreshLayout.autoLoadMore();
        await("second page", () -> rv.getAdapter().getItemCount() == 26);
        b.refreshLayout.autoRefresh();
        await("first page again", () -> rv.getAdapter().getItemCount() == 20);

        // Position 0 is the newest notice, which starts out unread.
        View first = rv.getLayoutManager().findViewByPosition(0);
        String theme = ((android.widget.TextView) first.findViewById(R.id.tv_content)).getText().toString();
        assertEquals("未读", ((android.widget.TextView) first.findViewById(R.id.tv_status)).getText().toString());
        click(first.findViewById(R.id.item));
        MsgDetailsActivity details = next(MsgDetailsActivity.class);
        ActivityMsgDetailsBinding d = binding(details);
        // The details title must equal the theme shown in the tapped row, which proves the row
        // opened its own notice.
        await("details", () -> theme.equals(d.tvTitleName.getText().toString()));
        assertEquals("公告详情", d.titleBar.title.getText().toString());
        assertTrue(d.tvContent.getText().length() > 0);
        // Opening a notice marks it read, and the list row updates to the read label.
        await("read mark", () -> "已读".equals(((android.widget.TextView) rv.getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.tv_status)).getText().toString()));

        await("the picture", () -> d.ivImg.isShown() && d.ivImg.getHeight() > 0); // Glide loads it from the server
        // the newest notice has a picture: it opens the preview (PictureSelector ignores a tap that
        // follows another of its calls within its wall-clock interval, so the tap is repeated)
        await("the preview", () -> {
            click(d.ivImg);
            return "com.luck.picture.lib.basic.PictureSelectorTransparentActivity".equals(lastStarted());
        });
    }

    @Test
    public void unknownNoticeIsReportedAndClosed() throws Exception {
        loginAs("13800000002");
        // An id the server does not know is reported by toast, and the details screen finishes
        // itself.
        MsgDetailsActivity details = start(MsgDetailsActivity.class,
                new Intent().putExtra(MsgDetailsActivity.NoticeId, "no-such-notice"));
        awaitToast("当前消息不存在");
        assertTrue(details.isFinishing());
    }
}
