/*
 * Toggles playback from the play/pause button: a playing video is paused through
 * VideoPlayer.onPause, otherwise start resumes from the saved position; nothing happens while
 * videoView is null.
 */
package com.renvavan.cncnews.custom;

import android.view.View;

/**
 * 暂停/播放键监听
 */
class PlayPauseClickListener implements View.OnClickListener {
    final VideoPlayer player;

    PlayPauseClickListener(VideoPlayer player) {
        this.player = player;
    }

    public void onClick(View view) {
        if(player.videoView != null){
            if(player.videoView.isPlaying()){
                player.onPause();
            } else {
                player.start();
            }
        }
    }
}
