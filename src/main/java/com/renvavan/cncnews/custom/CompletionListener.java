/*
 * Registered as the video's completion listener, it resets CustomVideoView's controls when
 * playback ends.
 */
package com.renvavan.cncnews.custom;

import android.view.View;

import com.renvavan.cncnews.R;

import io.vov.vitamio.MediaPlayer;

/**
 * CustomVideoView's end of playback, as VideoPlayerCompletionListener is VideoPlayer's: the
 * listener set through setOnCompletionListener first, then the controls stay with the play icon.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final CustomVideoView player;

    CompletionListener(CustomVideoView player) {
        this.player = player;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        // The external listener runs first, so the reset below overrides anything it changes in
        // the controls.
        if (player.completionListener != null) {
            player.completionListener.onCompletion(mediaPlayer);
        }
        player.playButton.setImageResource(R.drawable.mediacontroller_play);
        // Removing both messages stops the position refresh loop and cancels any pending hide, so
        // the controls stay on screen.
        player.timerHandler.removeMessages(CustomVideoView.msgShow);
        player.timerHandler.removeMessages(CustomVideoView.msgHide);
        player.controlsView.setVisibility(View.VISIBLE);
    }
}
