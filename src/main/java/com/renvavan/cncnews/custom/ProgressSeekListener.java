/*
 * Ties the seek bar to playback in milliseconds; the current-time text follows every progress
 * change, including the periodic ones set by VideoHandler.
 */
package com.renvavan.cncnews.custom;

import android.widget.SeekBar;

/**
 * 进度条监听
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
   final VideoPlayer player;

   ProgressSeekListener(VideoPlayer player) {
      this.player = player;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      player.updateTimeText(player.currentTimeText, progress);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
      // Stops the progress loop while the thumb is held, so its setProgress calls do not pull the
      // thumb away.
      player.messageHandler.removeMessages(VideoPlayer.MSG_PROGRESS);
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
      // Storing the position lets a later start resume from the seek point.
      player.savedPosition = seekBar.getProgress();
      player.videoView.seekTo(player.savedPosition);
      player.messageHandler.sendEmptyMessage(VideoPlayer.MSG_PROGRESS);
      player.messageHandler.removeMessages(VideoPlayer.MSG_HIDE_CONTROLS);
      player.messageHandler.sendEmptyMessageDelayed(VideoPlayer.MSG_HIDE_CONTROLS, VideoPlayer.hideDelayMillis);
   }
}
