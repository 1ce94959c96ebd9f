package com.belroren.wuwei.ui.work.operations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.AppCase;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the maintenance, lab-data and sludge screens, as a user takes them. */
public abstract class Ops2Case extends AppCase {

    /**
     * PictureSelector's double-tap guard keeps its last tap time (on the shadow clock) in a static
     * field across tests, while Robolectric's clock restarts with each test: start it afresh, as a
     * new process would.
     */
    @Before
    public void freshGalleryGuard() throws Exception {
        guard(DoubleUtils.class).setLong(null, 0L);
    }

    /**
     * A user's tap, as AppCase.click; Utils.isFastClick, which the list rows, the add tiles and the
     * section edits pass through, reads the wall clock, which a test does not move between taps:
     * its last tap is forgotten first, as seconds apart it would be.
     */
    protected static void click(View view) {
        try {
            guard(com.belroren.wuwei.util.Utils.class).setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppCase.click(view);
    }

    private static java.lang.reflect.Field guard(Class<?> type) throws NoSuchFieldException {
        java.lang.reflect.Field last = type.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        return last;
    }

    /** The work menu's tool: CommonActivity with the Page_Flag extra, as ToolsAdapter starts it. */
    protected CommonActivity openTool(int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class);
        intent.putExtra("Page_Flag", flag);
        return start(CommonActivity.class, intent);
    }

    /** The list of the tab whose fragment was made with this page flag. */
    protected static RecyclerView tab(CommonActivity common, int pageFlag) {
        for (Fragment f : common.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("Page_Flag", -9) == pageFlag && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab with page flag " + pageFlag);
    }

    /** The row of a list showing this text, once the list shows it. */
    protected static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        await("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static void pickDate(LocalDate date) {
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(DateEntity.target(date.getYear(), date.getMonthValue(), date.getDayOfMonth()));
        click(picker.getOkView());
    }

    protected static void pickTime(int hour, int minute) {
        TimePicker picker = (TimePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
        click(picker.getOkView());
    }

    /** Taps the add tile of a chosen-users list, ticks the users in the pop and confirms. */
    protected static void chooseUsers(RecyclerView chosen, String... names) {
        click(((BaseQuickAdapter<?, ?>) chosen.getAdapter()).getFooterLayout());
        await("user pop", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_repairman) != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        for (String name : names) {
            await("user " + name, () -> withText(pop.getWindow().getDecorView(), name) != null);
            View item = withText(pop.getWindow().getDecorView(), name);
            while (item.getId() != R.id.item) {
                item = (View) item.getParent();
            }
            click(item);
        }
        click(pop.findViewById(R.id.tv_select_submit));
    }

    /** Taps the add tile of an image list and hands back a picked photo as the gallery would. */
    protected static void pickPhoto(RecyclerView images) throws Exception {
        click(((BaseQuickAdapter<?, ?>) images.getAdapter()).getFooterLayout());
        // the gallery the app opened is played here: its screen is taken off the started ones
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setId(file.hashCode());
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        idle();
    }

    /** A request as the logged-in user, for data a test needs beforehand; answers res_data. */
    protected static String call(String path, String... params) throws Exception {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        String token = new org.json.JSONObject(com.blankj.utilcode.util.SPStaticUtils.getString("SP_Token")).getString("shortToken");
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url(path)).header("short_token", token).post(form.build()).build()).execute()) {
            org.json.JSONObject answer = new org.json.JSONObject(response.body().string());
            assertEquals(answer.toString(), "200", answer.getString("res_code"));
            return answer.optString("res_data");
        }
    }

    protected static <V extends View> V view(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }
}
