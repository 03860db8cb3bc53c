/*
 * Checks the splash screen's timing on Robolectric's paused main looper. Right after setup the
 * logo is drawn. The clock is then moved by hand, 900 ms and then 100 ms more, so the start of
 * LoginActivity is pinned to one second.
 */
package com.zalteto.mobile.ui.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.zalteto.mobile.R;
import com.zalteto.mobile.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void showsTheLogoThenOpensLoginAfterOneSecond() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ImageView logo = splash.findViewById(R.id.logo);
        assertNotNull(logo.getDrawable());

        // At 900 ms, just short of the delay, nothing may have started; peek leaves the intent
        // queued for the later get.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // These 100 ms bring the clock to exactly 1000 ms, so the delayed step posted by the
        // splash now runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Back on the login screen leaves the app instead of returning to the splash.
        assertTrue(splash.isFinishing());
    }
}
