/*
 * Shared steps for the operations tests: opening a module tab and waiting for a row, finding list
 * items by their text, driving the date, time and user pickers, handing a picked photo to a
 * screen, and seeding data through the same HTTP endpoints the app calls. Most helpers poll
 * through await instead of asserting at once, because the screens fill their lists asynchronously.
 * row is the lookup the others build on. It finds a text anywhere under a root, scrolls a
 * RecyclerView one item at a time when needed, and climbs up to the item view. Each picker helper
 * assumes the latest dialog is the picker that the previous tap opened.
 */
package com.belroren.wuwei.ui.work.operations;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.AppCase;
import com.belroren.wuwei.R;
import com.belroren.wuwei.ui.work.CommonActivity;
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
import com.luck.picture.lib.utils.DoubleUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the operations screens share: the module's tabs, pickers, the user pop, list rows, photos.
 * A tall screen: the detail layouts do not scroll, and their lists get only the height left over.
 */
@Config(qualifiers = "w400dp-h2000dp")
public abstract class OpsCase extends AppCase {

    /**
     * PictureSelector's double-tap guard keeps its last tap time (on the shadow clock) in a static
     * field across tests, while Robolectric's clock restarts with each test: start it afresh, as a
     * new process would.
     */
    @Before
    public void freshGalleryGuard() throws Exception {
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the target object is null. Resetting it to zero makes the next
        // tap count as the first one.
        last.setLong(null, 0L);
    }

    /** Taps the tab and waits until its list shows a row with the text; returns the list. */
    protected static View tab(CommonActivity module, String title, int index, String rowText) {
        // Tapping the title switches the pager. The tag "f" plus index then names that tab's
        // fragment, so index must match the title's position.
        click(withText(module.findViewById(R.id.magicIndicator), title));
        // requireView throws if the fragment has no view yet, which is why the tab is tapped
        // first.
        View list = module.getSupportFragmentManager().findFragmentByTag("f" + index).requireView();
        await(title + " shows " + rowText, () -> withText(list, rowText) != null);
        return list;
    }

    /**
     * The view with rowId (0: the item itself) in the list item that shows the text, once the list
     * shows it (scrolling down the list as a user would).
     */
    protected static View row(View root, String text, int rowId) {
        View[] found = new View[1];
        await("row " + text, () -> {
            // A text already bound to a visible item is found without any scrolling.
            found[0] = withText(root, text);
            if (found[0] == null && root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
                RecyclerView list = (RecyclerView) root;
                // Off-screen items have no view, so each position is scrolled to in turn until the
                // text appears. If it is still missing at the adapter's item count, await polls
                // again.
                for (int i = 0; found[0] == null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    // idle lets the scroll's layout pass run, so the newly bound item can be
                    // searched.
                    idle();
                    found[0] = withText(root, text);
                }
            }
            return found[0] != null;
        });
        View v = found[0];
        // Climbs from the matched text view to the direct child of the nearest RecyclerView, which
        // is the item. The text must sit inside a RecyclerView item for this loop to stop at one.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // rowId 0 returns the item itself. Any other id returns the item if it carries that id, or
        // else the matching descendant, which may be null.
        return rowId == 0 || v.getId() == rowId ? v : v.findViewById(rowId);
    }

    /**
     * Waits until the list item that shows the text is in the given state; the item is looked up
     * afresh each time, as a refreshed list may bind it to another row view.
     */
    protected static void awaitRow(String what, View list, String text, java.util.function.Predicate<View> state) {
        // row is called inside the predicate, so each poll finds the view currently bound for the
        // text rather than a recycled one.
        await(what, () -> state.test(row(list, text, 0)));
    }

    protected static View pop() {
        // Only a BottomDialog that is showing counts, so a picker left as the latest dialog from
        // an earlier step is waited out.
        await("a pop", () -> ShadowDialog.getLatestDialog() instanceof BottomDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((BottomDialog) ShadowDialog.getLatestDialog()).getContentView();
    }

    protected static void pickDate(LocalDate date) {
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        // The wheel is set straight to the date rather than scrolled. Month and day are passed as
        // LocalDate gives them, months running 1 to 12.
        picker.getWheelLayout().setDefaultValue(DateEntity.target(date.getYear(), date.getMonthValue(), date.getDayOfMonth()));
        click(picker.getOkView());
    }

    protected static void pickTime(int hour, int minute) {
        TimePicker picker = (TimePicker) ShadowDialog.getLatestDialog();
        // Seconds are always set to 0; only hour and minute vary.
        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
        click(picker.getOkView());
    }

    /** Taps the add footer of a chosen-users grid, ticks the users in the pop and confirms. */
    protected static void chooseUsers(View grid, String... names) {
        // The add button is the adapter's footer, so the grid must use a BaseQuickAdapter that has
        // a footer.
        click(((BaseQuickAdapter<?, ?>) ((RecyclerView) grid).getAdapter()).getFooterLayout());
        // The latest dialog right after the tap is the one watched at the end for closing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pop = pop();
        for (String name : names) {
            // Each name is tapped on its R.id.item view inside the pop's list, which row finds by
            // scrolling if needed.
            click(row(pop, name, R.id.item));
        }
        click(pop.findViewById(R.id.tv_select_submit));
        // Waiting for the dialog to close keeps the caller from acting while the pop still covers
        // the screen.
        await("pop closed", () -> !dialog.isShowing());
    }

    /**
     * Taps the add-photo footer of an image grid and hands the screen one picked image the way
     * PictureSelector's result callback does (its gallery can't run here). Returns the image file.
     */
    protected static File pickPhoto(View imageGrid) throws Exception {
        click(((BaseQuickAdapter<?, ?>) ((RecyclerView) imageGrid).getAdapter()).getFooterLayout());
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the started intent queued; getNextStartedActivity below removes it.
        await("the picker asked for", () -> app.peekNextStartedActivity() != null);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The screen's result listener is read from the selector's shared config, where it was set
        // when the screen asked for the gallery.
        OnResultCallbackListener<LocalMedia> picked = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        // The decoded bytes become the file's content; the media entry below is given the png mime
        // type.
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        // The id is taken from the file's hash code, and both the path and the real path point at
        // the temp file.
        media.setId(file.hashCode());
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        // Calls the listener as the gallery would on return, with a one-element ArrayList. idle
        // then lets the screen process the result.
        picked.onResult(new ArrayList<>(Collections.singletonList(media)));
        idle();
        return file;
    }

    protected static void type(View editText, String text) {
        ((EditText) editText).setText(text);
        // idle lets text watchers and any UI work triggered by the change run before the next
        // step.
        idle();
    }

    protected static <V extends View> V view(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The request as the app sends it: the account logs in, then posts the form with its token. */
    protected static JSONObject call(String account, String path, String... params) throws Exception {
        // A separate client is created for each call, so it shares no session with the app.
        OkHttpClient client = new OkHttpClient();
        String token;
        // Logs in with the account and the fixed password. The short token read from res_data is
        // what the second request sends.
        try (okhttp3.Response r = client.newCall(new Request.Builder().url(server.url("/sc/applet/appletLogin/login"))
                .post(new FormBody.Builder().add("userAccount", account).add("userPassword", "123456").build()).build()).execute()) {
            token = new JSONObject(r.body().string()).getJSONObject("res_data").getString("shortToken");
        }
        FormBody.Builder form = new FormBody.Builder();
        // params are name/value pairs in order, such as "dates", day, "times", "10:00". An odd
        // count fails on params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        try (okhttp3.Response r = client.newCall(new Request.Builder().url(server.url("/sc/applet/" + path))
                .header("short_token", token).post(form.build()).build()).execute()) {
            JSONObject answer = new JSONObject(r.body().string());
            // Any res_code other than "200" fails the test, with the whole answer as the message.
            assertEquals(answer.toString(), "200", answer.getString("res_code"));
            return answer;
        }
    }
}
