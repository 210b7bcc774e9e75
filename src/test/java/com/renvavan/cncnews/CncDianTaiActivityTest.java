/*
 * Tests the radio screen against the test server, using Robolectric's MediaPlayer shadow set to
 * treat every source as 60 seconds long so playback can start. Setup waits for the first page of
 * 10 stations and for playback to begin. The tests step with the last and next buttons across the
 * first station, a second page load and the last station, pause and resume, and let completion
 * advance. They check the title, date view, data source and the home result code.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The radio. */
@RunWith(RobolectricTestRunner.class)
public class CncDianTaiActivityTest {

    private CncDianTaiActivity radio;

    @Before
    public void open() throws Exception {
        TestSupport.server();
        // Without media info the shadow player cannot prepare a source; this gives every source a
        // 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        radio = Robolectric.buildActivity(CncDianTaiActivity.class).setup().get();
        TestSupport.waitFor(() -> radio.radioList.size() == 10 && radio.player.isPlaying());
    }

    private String title() {
        return ((TextView) radio.findViewById(R.id.txt_radio_title)).getText().toString();
    }

    private void assertPlays(String file) throws Exception {
        // Compares the player's DataSource with one built from the served file URL, so the
        // station's audio, not just its title, must change.
        assertEquals(DataSource.toDataSource(TestSupport.server().baseUrl() + "/files/" + file),
                shadowOf(radio.player).getDataSource());
    }

    @Test
    public void playsPausesAndStepsThroughThePagedList() throws Exception {
        assertEquals("Radio news 1", title());
        assertPlays("radio1.mp3");

        // Two presses back from the first station leave the index at 0 and show a toast.
        radio.findViewById(R.id.btn_last_radio).performClick();
        radio.findViewById(R.id.btn_last_radio).performClick();
        assertEquals("已经是第一个电台啦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, radio.currentIndex);
        radio.findViewById(R.id.btn_next_radio).performClick();
        assertEquals("Radio news 2", title());

        // Nine presses go from station 2 to station 11, past the 10 loaded, which makes the screen
        // load the next page of 2 and brings the list to 12.
        for (int i = 0; i < 9; i++) {
            radio.findViewById(R.id.btn_next_radio).performClick();
        }
        TestSupport.waitFor(() -> radio.radioList.size() == 12 && radio.player.isPlaying());
        assertEquals("Radio news 11", title());
        assertPlays("radio11.mp3");
        // Two presses from station 11: the first reaches 12, and the second finds no more stations
        // and shows a toast without growing the list.
        radio.findViewById(R.id.btn_next_radio).performClick();
        radio.findViewById(R.id.btn_next_radio).performClick();
        TestSupport.waitFor(() -> radio.getString(R.string.radio_last).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, radio.radioList.size());
        assertEquals("Radio news 12", title());
        assertPlays("radio12.mp3");
        radio.findViewById(R.id.btn_last_radio).performClick();
        assertEquals("Radio news 11", title());

        // The play button toggles between pause and resume.
        radio.findViewById(R.id.btn_play_radio).performClick();
        assertFalse(radio.player.isPlaying());
        radio.findViewById(R.id.btn_play_radio).performClick();
        assertTrue(radio.player.isPlaying());
    }

    @Test
    public void completionPlaysTheNextShowingTheDatePlayingAndHomeReturns15() {
        // Completion advances to index 1, and the date view shows that station's date; stepping
        // back and forward updates it too.
        shadowOf(radio.player).invokeCompletionListener();
        assertEquals(1, radio.currentIndex);
        assertEquals("Radio news 2", title());
        assertEquals("2026-12-02 08:00:00", radio.dateView.getText().toString());
        radio.findViewById(R.id.btn_last_radio).performClick();
        assertEquals("2026-12-01 08:00:00", radio.dateView.getText().toString());
        radio.findViewById(R.id.btn_next_radio).performClick();
        assertEquals("2026-12-02 08:00:00", radio.dateView.getText().toString());

        // Home finishes with result code 15; CncMainActivityTest shows the main screen returning
        // to its first page on that code.
        radio.findViewById(R.id.tab_home_btn).performClick();
        assertEquals(15, shadowOf(radio).getResultCode());
        assertTrue(radio.isFinishing());
    }
}
