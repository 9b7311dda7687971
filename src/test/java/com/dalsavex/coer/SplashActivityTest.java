/*
 * Robolectric tests of SplashActivity's timer, with the main looper paused so time passes only
 * when idleMainLooper advances it. One test checks that at 50 ms the label shows the same positive
 * percent as the progress bar and nothing has started yet. Two seconds later the label must read
 * 100%, MainActivity must have been started, and the splash must be finishing. The other test
 * checks that Back before the timer ends leaves nothing started, even after three seconds.
 */
package com.dalsavex.coer;

import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countsUpThenOpensMainActivity() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        String label = ((TextView) splash.findViewById(R.id.textView27)).getText().toString();
        // The pattern accepts 1% and up but not 0%, so some progress must have been made within
        // the first 50 ms.
        assertTrue(label, label.matches("[1-9][0-9]*%"));
        ProgressBar bar = (ProgressBar) splash.findViewById(R.id.progressBar);
        assertEquals(label, bar.getProgress() + "%");
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("100%", ((TextView) splash.findViewById(R.id.textView27)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backCancelsTheTimer() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
