/*
 * Toggles playback from the current state: a playing view is paused and anything else is started,
 * so one button serves both actions.
 */
package com.renvavan.cncnews.custom;

import android.view.View;

/**
 * CustomVideoView's play/pause button, as PlayPauseClickListener is VideoPlayer's.
 */
class PlayClickListener implements View.OnClickListener {
    final CustomVideoView player;

    PlayClickListener(CustomVideoView player) {
        this.player = player;
    }

    public void onClick(View view) {
        if (player.videoView.isPlaying()) {
            player.pauseVideo();
        } else {
            player.startVideo();
        }
    }
}
