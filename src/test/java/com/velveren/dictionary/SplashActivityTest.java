/*
 * Tests SplashActivity. On launch it hides the action bar, fills its progress bar, starts
 * MainActivity and finishes. Its rate, share and more-apps buttons each start the expected intent.
 * The launch check polls for the started screen, because the hand-off happens only after the bar
 * fills, not during setup.
 */
package com.velveren.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchFillsTheBarThenOpensMainActivity() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        // awaitStarted runs the looper in 20 ms steps for up to 5 seconds until the splash has
        // started a screen.
        Intent next = Screens.awaitStarted(splash, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The bar is full by the time MainActivity is started.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.pb)).getProgress());
        assertTrue(splash.isFinishing());
        // Building MainActivity from the recorded intent shows that the hand-off intent can start
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Reached screen: " + main.getClass().getSimpleName() + " (" + main.getTitle() + ")");
    }

    @Test
    public void buttonsOpenStorePageShareAndMoreApps() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        splash.findViewById(R.id.rateApp).performClick();
        assertEquals(Screens.STORE_PAGE, shadow.getNextStartedActivity().getDataString());
        splash.findViewById(R.id.shareApp).performClick();
        // Share is wrapped in a chooser, so the SEND intent is the chooser's EXTRA_INTENT. Its
        // subject is the app name followed by " apps".
        Intent shared = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(splash.getString(R.string.app_name) + " apps", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Screens.STORE_PAGE, shared.getStringExtra(Intent.EXTRA_TEXT));
        splash.findViewById(R.id.moreApp).performClick();
        // More apps opens the address stored in the dev_id string.
        assertEquals(splash.getString(R.string.dev_id), shadow.getNextStartedActivity().getDataString());
    }
}
