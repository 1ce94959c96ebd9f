/*
 * Starts the test screen directly and presses its button five times, checking after each press
 * that the progress bar's count stays within 0..100. The main looper is advanced one second per
 * press so that the bar's animation ends before the count is read. The summed counts show that the
 * button actually moves the bar.
 */
package com.belroren.wuwei.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belroren.wuwei.R;
import com.belroren.wuwei.TestActivity;
import com.belroren.wuwei.view.HorizontalProgressView;

import java.time.Duration;

import org.junit.Test;

/** The developer screen opens when started directly; its button moves the bar within 0..100. */
public class ProgressScreenTest extends CoreCase {

    @Test
    public void buttonSetsProgressWithinBounds() {
        TestActivity screen = start(TestActivity.class);
        HorizontalProgressView progress = screen.findViewById(R.id.progress);
        double sum = 0;
        for (int i = 0; i < 5; i++) {
            click(screen.findViewById(R.id.btn));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the bar's animation
            assertTrue(progress.getCurrentCount() >= 0 && progress.getCurrentCount() <= 100);
            sum += progress.getCurrentCount();
        }
        assertTrue(sum > 0); // five random draws of 0..100 are not all 0
    }
}
