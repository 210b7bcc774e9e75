/*
 * Tests the live TV fragment under Robolectric. Hosted alone, it plays a first-tab stream, and its
 * schedule marks the current row and gives later rows a clock time. It switches streams with the
 * second tab, moves to another stream when a programme completes, and empties its container on
 * pause. On the main screen its player exists only while its page is current. With the server
 * address pointed elsewhere, the schedule holds one row and nothing plays.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.renvavan.cncnews.fragment.ZhiboFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The TV schedule's two tabs, playing one programme after another. */
@RunWith(RobolectricTestRunner.class)
public class TvScheduleTest {
    private String base;

    @Before
    public void startServer() throws Exception {
        // Kept so that stream paths can be checked against it and the property restored after a
        // test redirects it.
        base = TestSupport.server().baseUrl();
    }

    @Test
    public void scheduleShowsBothTabsAndPlaysOneAfterAnother() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ZhiboFragment page = new ZhiboFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        // Runs the add at once, so getView is non-null on the next line.
        host.get().getSupportFragmentManager().executePendingTransactions();
        VideoView player = (VideoView) page.getView().findViewById(R.id.live_player);
        // The path is set only after the schedule arrives, so the looper is idled until it is.
        TestSupport.waitFor(() -> shadowOf(player).getVideoPath() != null);
        assertTrue(shadowOf(player).getVideoPath().startsWith(base + "/files/live/tv-zh-"));

        ViewPager pager = (ViewPager) page.getView().findViewById(R.id.live_pager);
        // Child 0 of the pager is taken as the first tab's list.
        ListView chinese = (ListView) pager.getChildAt(0);
        assertTrue(chinese.getCount() > 2);
        // Row 1 is built straight from the adapter with no convert view and must carry the on-air
        // text. Row 2 must show an hh:mm time such as 20:30.
        View playing = chinese.getAdapter().getView(1, null, chinese);
        assertEquals("直播中", ((TextView) playing.findViewById(R.id.LiveTime_tv)).getText().toString());
        assertTrue(((TextView) chinese.getAdapter().getView(2, null, chinese).findViewById(R.id.LiveTime_tv))
                .getText().toString().matches("\\d\\d:\\d\\d"));

        page.getView().findViewById(R.id.activity_live_other_tab).performClick();
        assertEquals(1, pager.getCurrentItem());
        String first = shadowOf(player).getVideoPath();
        assertTrue(first.startsWith(base + "/files/live/tv-en-"));
        // Calls the player's completion listener by hand, as if the current programme ended; the
        // path must move to another second-tab stream.
        shadowOf(player).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertNotEquals(first, shadowOf(player).getVideoPath());
        assertTrue(shadowOf(player).getVideoPath().startsWith(base + "/files/live/tv-en-"));

        // Pausing the host must remove every child from the fragment's container.
        host.pause();
        assertEquals(0, ((ViewGroup) page.getView().findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void mainScreensTvPagePlaysOnlyWhileItIsShown() throws Exception {
        CncMainActivity main = Robolectric.buildActivity(CncMainActivity.class).setup().get();
        // There are 3 + 5 pages in all. The test uses index 3, then 6, then 7 for the TV page.
        TestSupport.waitFor(() -> main.viewPager.getAdapter().getCount() == 3 + 5);
        for (int page : new int[] {3, 6}) { // Recommend, then Live beside TV
            main.viewPager.setCurrentItem(page);
            assertNull(main.findViewById(R.id.live_player));
        }
        main.viewPager.setCurrentItem(7);
        VideoView player = (VideoView) main.findViewById(R.id.live_player);
        // Playback starts asynchronously once page 7 is current.
        TestSupport.waitFor(() -> player.isPlaying());
        main.viewPager.setCurrentItem(6);
        // Leaving the page stops the held player and removes its view, so the lookup below returns
        // null.
        assertFalse(player.isPlaying());
        assertNull(main.findViewById(R.id.live_player));
    }

    @Test
    public void noServerLeavesTheScheduleEmpty() throws Exception {
        // The property is restored in finally because server() sets it only once per JVM.
        System.setProperty("cncnews.server", "http://127.0.0.1:9");
        try {
            ZhiboFragment page = LiveListTest.host(new ZhiboFragment());
            // Gives the failed request real time to return before the looper runs. There is no
            // condition to wait on, since the expected outcome is that nothing happens.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            VideoView player = (VideoView) page.getView().findViewById(R.id.live_player);
            assertNull(shadowOf(player).getVideoPath());
            ListView chinese = (ListView) ((ViewPager) page.getView().findViewById(R.id.live_pager)).getChildAt(0);
            // Even with no schedule data, the list holds one row, not zero.
            assertEquals(1, chinese.getCount());
        } finally {
            System.setProperty("cncnews.server", base);
        }
    }
}
