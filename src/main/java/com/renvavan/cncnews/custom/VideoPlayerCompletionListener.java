/*
 * Registered as the media player's completion listener, it resets VideoPlayer's controls when
 * playback ends: play icon shown, MSG_PROGRESS loop and MSG_HIDE_CONTROLS timer removed, and the
 * controls left visible for a replay.
 */
package com.renvavan.cncnews.custom;

import android.view.View;

import com.renvavan.cncnews.R;

import io.vov.vitamio.MediaPlayer;

/**
 * 播放完成监听
 */
class VideoPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
   final VideoPlayer player;

   VideoPlayerCompletionListener(VideoPlayer player) {
      this.player = player;
   }

   public void onCompletion(MediaPlayer mediaPlayer) {
      // The external listener runs first. After it, the progress loop and hide timer stop and the
      // controls stay visible.
      if(player.completionListener != null) {
         player.completionListener.onCompletion(mediaPlayer);
      }
      // The icon goes back to play, so the play/pause button shows the stopped state.
      player.playPauseButton.setImageResource(R.drawable.ic_media_play);
      player.messageHandler.removeMessages(VideoPlayer.MSG_PROGRESS);
      player.messageHandler.removeMessages(VideoPlayer.MSG_HIDE_CONTROLS);
      player.controlsView.setVisibility(View.VISIBLE);
   }
}
