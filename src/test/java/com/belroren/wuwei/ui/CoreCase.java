/*
 * Adds helpers over AppCase for the core screens. They read and drain the activity requests
 * Robolectric records, wait for a request of a given type and start it, and find views by type.
 * Others reach a screen's private binding or a home page fragment, and open the home screen for an
 * account logged in directly against the server.
 */
package com.belroren.wuwei.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belroren.wuwei.AppCase;
import com.belroren.wuwei.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The core area's few helpers over AppCase. */
public abstract class CoreCase extends AppCase {

    /** The activities the app asked for since the last call, oldest first (none is started). */
    protected static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        // Robolectric returns requests newest first, so inserting each at index 0 yields oldest
        // first; the queue is emptied as a side effect.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.add(0, i);
        }
        return out;
    }

    /** The class name of the activity the app asked for last, or null. */
    protected static String lastStarted() {
        List<Intent> all = started();
        // Because started drains the queue, a second call right after returns null.
        return all.isEmpty() ? null : all.get(all.size() - 1).getComponent().getClassName();
    }

    /** Waits until the app asks for an activity of this type, then starts it. */
    protected <A extends android.app.Activity> A awaitNext(Class<A> type) {
        // Requests accumulate across polls, since each started call drains them; the wait ends
        // when the newest one names the wanted type.
        List<Intent> seen = new ArrayList<>();
        await(type.getSimpleName(), () -> {
            seen.addAll(started());
            return !seen.isEmpty() && type.getName().equals(seen.get(seen.size() - 1).getComponent().getClassName());
        });
        // Starts with the app's own intent, so its extras reach the new activity.
        return start(type, seen.get(seen.size() - 1));
    }

    /** The first view of this type under root, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts, so a root of the wanted type is returned before any child.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view binding of a screen (an activity or fragment of the app's base classes). */
    @SuppressWarnings("unchecked")
    protected static <B> B binding(Object screen) {
        try {
            Class<?> c = screen.getClass();
            // Walks up to the base class that declares mBinding, so the screen must extend one of
            // those two bases.
            while (!c.getSimpleName().equals("BaseActivity") && !c.getSimpleName().equals("BaseFragment")) {
                c = c.getSuperclass();
            }
            java.lang.reflect.Field f = c.getDeclaredField("mBinding");
            f.setAccessible(true);
            // The cast is unchecked; a wrong type B only fails where the caller uses the result.
            return (B) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The home screen's page of this type. */
    protected static <F extends androidx.fragment.app.Fragment> F page(MainActivity main, Class<F> type) {
        // Searches only the activity's top-level fragments and returns the first of the type.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts the home screen of a stored session and waits for its work menu. */
    protected MainActivity home(String account) throws Exception {
        loginAs(account);
        // loginAs has stored the session before start, so the home screen opens logged in.
        MainActivity main = start(MainActivity.class);
        RecyclerView tools = main.findViewById(R.id.rvTools);
        // Done once the work list has an adapter and at least one laid-out item.
        await("work menu", () -> tools.getAdapter() != null && tools.getChildCount() > 0);
        return main;
    }
}
