/*
 * Robolectric tests drive the launch screen (Framework) and the measuring screen (MainActivity)
 * through button clicks, following each started Intent into a freshly built MainActivity. The ad
 * pacing state read by assertAd lives in static fields that outlast each activity, so launch()
 * resets it before every test. The pacing test checks the same cycle twice, first through the
 * measure button and then through the launch screen's start button.
 */
package com.rb.distancemeasuresimulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Framework framework;

    @Before
    public void launch() {
        // These statics outlive every activity and every test in the same run, so they are cleared
        // before Framework is built and each test sees the same starting pacing state.
        Counter.counter = 0;
        Counter.adNotAgain = false;
        InterstitialHandler.mInterstitialAd = null;
        framework = Robolectric.buildActivity(Framework.class).setup().get();
    }

    /**
     * Builds a MainActivity from the Intent the given activity last started, because Robolectric
     * records started activities without launching them.
     */
    private static MainActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * A measure click must finish the current screen and start a new one, and the new screen is
     * returned so that steps can be chained.
     */
    private static MainActivity measure(MainActivity main) {
        main.findViewById(R.id.measure).performClick();
        assertTrue(main.isFinishing());
        return next(main);
    }

    private static String shown(MainActivity main) {
        return ((TextView) main.findViewById(R.id.textView)).getText().toString();
    }

    /**
     * Checks, in order, whether the shared interstitial is loaded, the adNotAgain flag and the
     * skip counter.
     */
    private static void assertAd(boolean loaded, boolean adNotAgain, int counter) {
        assertEquals(loaded, InterstitialHandler.mInterstitialAd.isLoaded());
        assertEquals(adNotAgain, Counter.adNotAgain);
        assertEquals(counter, Counter.counter);
    }

    @Test
    public void launchCountsStartAndRevealsButtonsAfterTheWait() throws InterruptedException {
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(framework).getInt("YOUR_STATS_APP_ID", 0));
        assertEquals(View.GONE, framework.btn_start.getVisibility());
        // Polls up to 100 times with 100 ms sleeps, about 10 seconds, running queued main-looper
        // work each time so that a delayed reveal can run, and stops as soon as start is visible.
        for (int i = 0; i < 100 && framework.btn_start.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, framework.btn_store.getVisibility());
        assertEquals(View.GONE, framework.progress.getVisibility());
        assertEquals(View.GONE, framework.text.getVisibility());
    }

    @Test
    public void startOpensMeasureScreenAtZero() {
        // A non-zero distance is set first, so the "0.0 ft" result shows that start resets it.
        Counter.distance = 7.25;
        framework.btn_start.performClick();
        assertEquals("0.0 ft", shown(next(framework)));
    }

    @Test
    public void storeOpensStorePage() {
        framework.btn_store.performClick();
        Intent intent = shadowOf(framework).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", intent.getDataString());
    }

    @Test
    public void measureScreenShowsBannerAndImage() {
        framework.btn_start.performClick();
        MainActivity main = next(framework);
        assertTrue(main.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
        assertNotNull(((ImageView) main.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void measureShowsNewDistance() {
        framework.btn_start.performClick();
        String text = shown(measure(next(framework)));
        // Accepts one or two decimals, such as "3.5 ft" or "3.57 ft".
        assertTrue(text, text.matches("\\d+\\.\\d{1,2} ft"));
        assertTrue(Counter.distance <= 10);
        assertEquals(Counter.distance + " ft", text);
    }

    @Test
    public void pacingInBothScreens() {
        // With counter at 1, the first start click only counts down to 0 and shows no ad.
        Counter.counter = 1;
        framework.btn_start.performClick(); // counts down, no ad
        MainActivity main = next(framework); // first ad loaded; no second check on arrival
        assertAd(true, false, 0);
        main = measure(main); // counter 0: shown and used up
        assertAd(false, true, 0);
        main = measure(main); // not loaded: asked for again
        assertAd(true, true, 0);
        Counter.counter = 5;
        measure(main); // check after a shown ad: cleared, skip count drawn from 0 to 2
        // Math.min makes this pass only when the redrawn counter is at most 2: a draw of 1
        // compares 1 with 1, while a counter left at 5 would compare 2 with 5 and fail.
        assertAd(true, false, Math.min(Counter.counter, 2));
        Counter.counter = 0;
        framework.btn_start.performClick(); // shown
        assertAd(false, true, 0);
        framework.btn_start.performClick(); // asked for again
        assertAd(true, true, 0);
        Counter.counter = 5;
        framework.btn_start.performClick(); // cleared, drawn
        assertAd(true, false, Math.min(Counter.counter, 2));
    }
}
