package com.belroren.wuwei.ui.work.operations;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.AppCase;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps the operations screens share: the module's tabs, pickers, the user pop, list rows, toasts.
 * A tall screen: the detail layouts do not scroll, and their lists get only the height left over.
 */
@Config(qualifiers = "w400dp-h2000dp")
public abstract class OpsCase extends AppCase {

    /**
     * A user's tap, as AppCase.click. Utils.isFastClick drops a tap on a view with the same id as
     * the last tap within 300 ms of the wall clock, which the test's taps come faster than: a tap
     * on another view first makes each tap the fresh one it stands for.
     */
    protected static void click(View view) {
        View other = new View(view.getContext());
        other.setId(View.generateViewId());
        Utils.isFastClick(other);
        AppCase.click(view);
    }

    /** A work-menu tool as ToolsAdapter opens it: CommonActivity with the Page_Flag extra. */
    protected CommonActivity module(int flag) {
        return start(CommonActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.Page_Flag, flag));
    }

    /** Taps the tab and waits until its list shows a row with the text; returns the list. */
    protected static View tab(CommonActivity module, String title, int index, String rowText) {
        click(withText(module.findViewById(R.id.magicIndicator), title));
        View list = module.getSupportFragmentManager().findFragmentByTag("f" + index).requireView();
        await(title + " shows " + rowText, () -> withText(list, rowText) != null);
        return list;
    }

    /** The view with rowId (0: the item itself) in the list item that shows the text. */
    protected static View row(View root, String text, int rowId) {
        View v = withText(root, text);
        if (v == null && root instanceof RecyclerView) { // scroll down the list as a user would
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle();
                v = withText(root, text);
            }
        }
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v == null || rowId == 0 || v.getId() == rowId ? v : v.findViewById(rowId);
    }

    protected static View pop() {
        await("a pop", () -> ShadowDialog.getLatestDialog() instanceof BottomDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((BottomDialog) ShadowDialog.getLatestDialog()).getContentView();
    }

    protected static void pickDate(int year, int month, int day) {
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(DateEntity.target(year, month, day));
        click(picker.getOkView());
    }

    protected static void pickTime(int hour, int minute) {
        TimePicker picker = (TimePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
        click(picker.getOkView());
    }

    /** Taps the add footer of a chosen-users grid, ticks the users in the pop and confirms. */
    protected static void chooseUsers(View grid, String... names) {
        click(((BaseQuickAdapter<?, ?>) ((RecyclerView) grid).getAdapter()).getFooterLayout());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pop = pop();
        for (String name : names) {
            await("user " + name, () -> withText(pop, name) != null);
            click(row(pop, name, R.id.item));
        }
        click(pop.findViewById(R.id.tv_select_submit));
        await("pop closed", () -> !dialog.isShowing());
    }

    /** The text of the latest toast; utilcode's ToastUtils shows it in the toast's own view. */
    protected static void awaitToastText(String text) {
        await("toast " + text, () -> {
            Toast t = ShadowToast.getLatestToast();
            return t != null && (text.equals(toast()) || t.getView() != null && texts(t.getView()).contains(text));
        });
    }

    /**
     * Taps the add-photo footer of an image grid and hands the screen one picked image the way
     * PictureSelector's result callback does (its gallery can't run here). Returns the image file.
     */
    protected static File pickPhoto(View imageGrid) throws Exception {
        click(((BaseQuickAdapter<?, ?>) ((RecyclerView) imageGrid).getAdapter()).getFooterLayout());
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        await("the picker asked for", () -> app.peekNextStartedActivity() != null);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        OnResultCallbackListener<LocalMedia> picked = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        picked.onResult(new ArrayList<>(Collections.singletonList(media)));
        idle();
        return file;
    }

    protected static void type(View editText, String text) {
        ((EditText) editText).setText(text);
        idle();
    }
}
