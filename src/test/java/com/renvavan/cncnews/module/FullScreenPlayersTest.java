/*
 * Robolectric tests of three video players, each started by play with the same video URL, title
 * and start position. FullScreenPlayerActivity must seek to the position once prepared, change
 * layoutMode after two taps, and close with fade animations. VideoPlayerActivity returns its
 * position as a result when closed, and OtherVideoPlayerActivity finishes when playback completes.
 * Robolectric's ShadowVideoView plays nothing, so the tests trigger prepare and completion by
 * calling its listeners.
 */
package com.renvavan.cncnews.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renvavan.cncnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The full-screen players. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayersTest {
    private static final String URL = "http://app.example/files/video-101.mp4";

    /**
     * Puts playpos as an int; the full-screen test overrides it with the long 5000L, and Android
     * keeps int and long extras apart.
     */
    private static Intent play(Class<?> player, int playpos) {
        return new Intent(RuntimeEnvironment.getApplication(), player).putExtra("videoUrl", URL)
                .putExtra("title", "Morning headlines").putExtra("playpos", playpos);
    }

    @Test
    public void fullScreenPlaysFromTheInlinePositionAndClosesWithAFade() {
        // as the inline player's full-screen button starts it (StartFullScreenListener)
        Intent intent = play(FullScreenPlayerActivity.class, 0).putExtra("isOnlyLandScreen", false)
                .putExtra("playpos", 5000L);
        FullScreenPlayerActivity player = Robolectric.buildActivity(FullScreenPlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(URL, video.getVideoPath());
        assertTrue(player.videoView.isPlaying());
        // Calling the shadow's prepared listener by hand is what makes the activity seek; the
        // position read back is then 5000.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(5000, player.videoView.getCurrentPosition());

        long now = SystemClock.uptimeMillis();
        // Four events at (160, 300), 50 ms apart, alternating down and up: two taps, after which
        // layoutMode is 1.
        for (int i = 0; i < 4; i++) {
            player.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 160, 300, 0));
        }
        assertEquals(1, player.layoutMode);

        // Closing stops playback and finishes with a fade pair, checked by resource entry name.
        player.findViewById(R.id.close_button).performClick();
        assertFalse(player.videoView.isPlaying());
        assertTrue(player.isFinishing());
        assertEquals("fade_in", player.getResources().getResourceEntryName(
                shadowOf(player).getPendingTransitionEnterAnimationResourceId()));
        assertEquals("fade_out", player.getResources().getResourceEntryName(
                shadowOf(player).getPendingTransitionExitAnimationResourceId()));
    }

    @Test
    public void theOtherPlayersCloseAtTheEndOrHandThePositionBack() {
        // Started at 3000 ms, this player is already at that position after setup.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play(VideoPlayerActivity.class, 3000)).setup().get();
        assertEquals(3000, player.videoView.getCurrentPosition());
        player.findViewById(R.id.close_button).performClick();
        // Close hands back result code 2 with the position under "mesc".
        assertEquals(2, shadowOf(player).getResultCode());
        assertEquals(3000, shadowOf(player).getResultIntent().getIntExtra("mesc", 0));
        assertTrue(player.isFinishing());

        OtherVideoPlayerActivity other = Robolectric.buildActivity(OtherVideoPlayerActivity.class, play(OtherVideoPlayerActivity.class, 0)).setup().get();
        assertTrue(other.videoView.isPlaying());
        // Completion is triggered through the shadow's listener; the player then stops and
        // finishes.
        shadowOf(other.videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertFalse(other.videoView.isPlaying());
        assertTrue(other.isFinishing());
    }
}
