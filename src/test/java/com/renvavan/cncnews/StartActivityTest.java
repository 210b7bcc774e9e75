/*
 * Runs the splash activity under Robolectric against the local news server, which is started
 * before each test. A later start loads the served splash image and opens its link, then goes to
 * the main screen. A first start or an offline start leads to the guide, and pressing back stops
 * the timed move on. Each test reads the screen that would come next from the shadow's started
 * intents rather than running it.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The application whose "system" preferences hold the flag is_app_first_start1. A test that
     * wants a later start writes false there before it builds the activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // This also sets cncnews.server the first time it runs, so it comes before any activity is
        // built.
        TestSupport.server();
    }

    /**
     * Clicks the skip view and pops the intent that click started, or null if it started none.
     * Callers read the target class from it.
     */
    private Intent skip(StartActivity activity) {
        activity.findViewById(R.id.start_skip).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void laterStartShowsServedImageAndItsLinkThenGoesToMain() throws Exception {
        // Marks an earlier start, so the activity built next takes the later-start path.
        app.getSharedPreferences("system", Context.MODE_PRIVATE).edit()
                .putBoolean("is_app_first_start1", false).commit();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The image URL is set asynchronously, so the main looper is idled until it is non-null,
        // for at most ten seconds.
        TestSupport.waitFor(() -> activity.startImageUrl != null);
        assertTrue(activity.startImageUrl.endsWith("/files/start-link.html"));

        activity.logoImage.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.startImageUrl, browser.getDataString());

        assertEquals(CncMainActivity.class.getName(), skip(activity).getComponent().getClassName());
        // Skipping also finishes the splash.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstStartAndOfflineStartGoToTheGuide() throws Exception {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(first.isFirstStart);
        assertEquals(CncnewsPageActivity.class.getName(), skip(first).getComponent().getClassName());

        app.getSharedPreferences("system", Context.MODE_PRIVATE).edit()
                .putBoolean("is_app_first_start1", false).commit();
        // With no active network, a start after the flag was cleared still counts as a first
        // start, as the next assertion checks.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ActivityController<StartActivity> offline = Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(offline.get().isFirstStart);
        assertEquals(CncnewsPageActivity.class.getName(),
                skip(offline.get()).getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashStartsNoScreenAfterItsFiveSeconds() throws Exception {
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        View window = splash.get().getWindow().getDecorView();
        // A full down and up pair is sent through the decor view, the way a real back press
        // arrives.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        // Waits out the splash's five seconds in real time before checking that nothing was
        // started.
        Thread.sleep(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
