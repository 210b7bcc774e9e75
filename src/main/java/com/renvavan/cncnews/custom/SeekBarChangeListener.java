/*
 * Links the seek bar to playback. While the thumb is dragged, the position loop stops and
 * titleText follows the thumb. On release the video seeks, the loop restarts and the controls hide
 * after hideDelayMs.
 */
package com.renvavan.cncnews.custom;

import android.widget.SeekBar;

/**
 * CustomVideoView's seek bar, as ProgressSeekListener is VideoPlayer's.
 */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final CustomVideoView player;

    SeekBarChangeListener(CustomVideoView player) {
        this.player = player;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also fires for setProgress calls from the timer loop, so titleText is refreshed on every
        // tick as well.
        player.formatTime(player.titleText, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        player.timerHandler.removeMessages(CustomVideoView.msgShow);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        player.savedPosition = seekBar.getProgress();
        player.videoView.seekTo(player.savedPosition);
        player.timerHandler.sendEmptyMessage(CustomVideoView.msgShow);
        // Removing the pending hide first restarts the countdown from the moment of release.
        player.timerHandler.removeMessages(CustomVideoView.msgHide);
        player.timerHandler.sendEmptyMessageDelayed(CustomVideoView.msgHide, CustomVideoView.hideDelayMs);
    }
}
