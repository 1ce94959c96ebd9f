/*
 * Stand-in for SingleClick (cc.taylorzhang.singleclick.SingleClickUtil): passes a click on to the
 * listener unless the same view's last passed-on click is less than the interval ago. Times come
 * from SystemClock.elapsedRealtime() (under Robolectric, the shadow clock that tests advance).
 * Meant for the main thread, where clicks arrive.
 */
package cc.taylorzhang.singleclick;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class SingleClickUtil {

    /** Interval of the two-argument form, in milliseconds. */
    public static final long DEFAULT_INTERVAL = 500L;

    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    private SingleClickUtil() {
    }

    public static void determineTriggerSingleClick(View view, View.OnClickListener listener) {
        determineTriggerSingleClick(view, DEFAULT_INTERVAL, listener);
    }

    public static void determineTriggerSingleClick(View view, long interval, View.OnClickListener listener) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.get(view);
        if (last != null && now >= last && now - last < interval) {
            return;
        }
        LAST_CLICK.put(view, now);
        listener.onClick(view);
    }
}
