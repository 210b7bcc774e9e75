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
        player.formatTime(player.titleText, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        player.timerHandler.removeMessages(1);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        player.savedPosition = seekBar.getProgress();
        player.videoView.seekTo(player.savedPosition);
        player.timerHandler.sendEmptyMessage(1);
        player.timerHandler.removeMessages(2);
        player.timerHandler.sendEmptyMessageDelayed(2, 3000L);
    }
}
