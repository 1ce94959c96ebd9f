/*
 * Base for the app's Robolectric tests. It starts one in-process server per JVM and points the app
 * at it through the wuwei.server property, clears stored preferences before each test, and tears
 * down every activity it built after each test. Helpers drive activities through their lifecycle,
 * run the main looper, poll for asynchronous results under a 15 second limit, and simulate taps
 * that pass the app's fast-click guard. Others read toasts and visible texts or log in directly
 * against the server's HTTP endpoints. Activities must come from start, next or build so teardown
 * reaches them.
 */
package com.belroren.wuwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.util.Utils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Runs the app's screens under Robolectric against the stand-in server, started in-process and
 * named by the system property wuwei.server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Static, so it is shared by all subclasses and kept across test classes in the same JVM; the
     * null check in startServer starts it once.
     */
    protected static StandInServer server;
    /**
     * Every controller built during the current test, in creation order, so closeActivities can
     * tear them down newest first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            // Port 0 lets the server take a free port. The property is set before any activity
            // runs, so code reading wuwei.server, such as WebViewActivity's URL rewrite, sees the
            // chosen port.
            server = StandInServer.start(0);
            System.setProperty("wuwei.server", "127.0.0.1:" + server.port());
        }
    }

    /** utilcode keeps its preferences across tests (a static cache): each test starts logged out. */
    @Before
    public void clearPreferences() {
        SPStaticUtils.clear(true);
    }

    @After
    public void closeActivities() {
        // Walking backwards closes the newest activity first, reversing the order in which they
        // were started.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        // The app's web socket is closed as well, so no connection opened in this test keeps
        // delivering messages into the next one.
        com.belroren.wuwei.http.WebSocketUtils.closeConnect();
    }

    /** Starts an activity as the system would, resumed and visible. */
    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup drives create, start, post-create, resume and visible. idle then runs what those
        // steps posted to the main looper.
        A activity = build(type, intent).setup().get();
        idle();
        return activity;
    }

    /** An activity not created yet, to be driven through its life as a test needs; destroyed after the test. */
    protected <A extends Activity> ActivityController<A> build(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        // Registered before any lifecycle step, so teardown reaches it even when the test fails
        // midway.
        controllers.add(controller);
        return controller;
    }

    protected <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity the app asked for last, which must be of the given type. */
    protected <A extends Activity> A next(Class<A> type) {
        // Robolectric hands the started activities out newest first
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Draining the queue means the next call to next, or to a helper reading started
        // activities, sees only requests made after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // older requests are dropped
        }
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        // Fails when nothing was requested or when the newest request names another class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static String name(View view) {
        // Falls back to the view's toString when it has no id, because getResourceEntryName needs
        // a real resource id.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Runs what the main looper has, including what is due in the next 100 ms. */
    protected static void idle() {
        // idleFor advances the shadowed clock while running, so delayed posts falling within those
        // 100 ms fire too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for server answers and their callbacks until the condition holds. */
    protected static void await(String what, BooleanSupplier condition) {
        // Uses the real wall clock, not the shadowed one that idle advances, so the 15 second
        // limit measures actual waiting on server and network threads.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                // The short real sleep gives OkHttp and server threads time to deliver answers
                // between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the app's requests, and what their answers set off, have all run: the shared
     * OkHttp client has no call running or queued and the main looper nothing due, for half a
     * second on end (a request handed to an io thread is not the client's call yet).
     */
    protected static void settle() throws ReflectiveOperationException {
        // Reads RxHttp's private static client field to reach the same OkHttp client the app sends
        // through. Renaming that field makes this fail with a reflection error.
        java.lang.reflect.Field client = rxhttp.RxHttpPlugins.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        // A one-element array so the lambda can update it; MAX_VALUE means the quiet period hasn't
        // started.
        long[] quietSince = {Long.MAX_VALUE};
        await("the app's requests to end", () -> {
            boolean quiet = dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            // Any busy poll restarts the quiet period. For example, quiet first seen at t=1000 and
            // still quiet at t=1520 gives 520 ≥ 500 and ends the wait, while a call queued at
            // t=1300 would reset the start.
            quietSince[0] = quiet ? Math.min(quietSince[0], now) : Long.MAX_VALUE;
            return now - quietSince[0] >= 500;
        });
    }

    /**
     * A user's tap: on a view shown with a size (a user can't reach another), later than the last
     * one, so the single-click guards let it through.
     */
    protected static void click(View view) {
        // Fails instead of tapping a hidden or zero-size view, which performClick alone would
        // click without complaint.
        assertTrue("tapped view " + name(view) + " is not shown with a size",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // One second of shadowed time per tap keeps an interval check based on SystemClock from
        // merging two quick test taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Utils.isFastClick drops a tap on a view with the same id as the last tap within 300 ms of
        // the wall clock, which a test's taps come faster than: a tap on another view first makes
        // this one the fresh tap it stands for
        View other = new View(view.getContext());
        other.setId(View.generateViewId());
        Utils.isFastClick(other);
        view.performClick();
        // Lets work posted by the click handler run before the test inspects the screen.
        idle();
    }

    /** A work-menu tool as ToolsAdapter opens it: CommonActivity with the Page_Flag extra. */
    protected CommonActivity openTool(int flag) {
        return start(CommonActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.Page_Flag, flag));
    }

    /** The latest toast's text; utilcode's ToastUtils shows it in a view of its own. */
    protected static String toast() {
        // Null when no toast has been shown since the last ShadowToast.reset.
        return ShadowToast.getLatestToast() == null ? null : textOf(ShadowToast.getLatestToast());
    }

    private static String textOf(android.widget.Toast toast) {
        // Text is available directly only for the latest toast, and only when it was made with
        // text. Otherwise the first visible non-empty TextView in the toast's own view supplies
        // it.
        if (toast == ShadowToast.getLatestToast() && ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast().toString();
        }
        List<String> shown = toast.getView() == null ? new ArrayList<String>() : texts(toast.getView());
        // Null for a toast with no view or with no visible text in it.
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** Waits for a toast with this text among those shown since the test began (or ShadowToast.reset()). */
    protected static void awaitToast(String text) {
        await("toast " + text, () -> {
            // Scans every toast shown, not just the latest, so a toast quickly followed by another
            // still matches.
            for (android.widget.Toast shown : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (text.equals(textOf(shown))) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The visible texts under a view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so recursion stops here; INVISIBLE
        // and GONE are treated alike.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped. Buttons and EditTexts are TextViews, so their texts are
        // collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in index order, which gives the texts' order in the
            // result.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first visible view under root showing exactly this text. */
    protected static TextView withText(View root, String text) {
        // Same visibility rule as collect. The comparison is exact, so a text differing by spacing
        // or case is not found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in as the app does after its login screen, without driving that screen. */
    protected static void loginAs(String account) throws Exception {
        // A separate plain OkHttp client, so this login leaves no calls in the app client's
        // dispatcher that settle watches.
        OkHttpClient client = new OkHttpClient();
        String body;
        // The same fixed password is sent for every account.
        try (okhttp3.Response response = client.newCall(new Request.Builder()
                .url(server.url("/sc/applet/appletLogin/login"))
                .post(new FormBody.Builder().add("userAccount", account).add("userPassword", "123456").build())
                .build()).execute()) {
            body = response.body().string();
        }
        // res_data holds the token pair. It is stored whole under SP_Token and committed
        // synchronously (the true argument), so it is in place before the next request.
        JSONObject tokens = new JSONObject(body).getJSONObject("res_data");
        SPStaticUtils.put("SP_Token", tokens.toString(), true);
        try (okhttp3.Response response = client.newCall(new Request.Builder()
                .url(server.url("/sc/applet/appletLogin/getUserInformation"))
                .header("short_token", tokens.getString("shortToken"))
                .build()).execute()) {
            // Round-tripping through Gson parses the user JSON and writes it back in Gson's form;
            // this value is saved without the synchronous commit flag.
            SPStaticUtils.put("loginUser", GsonUtils.toJson(GsonUtils.fromJson(
                    new JSONObject(response.body().string()).getJSONObject("res_data").toString(), Object.class)));
        }
    }
}
