/*
 * Runs the player's timed UI work on the looper of the thread that built the player: MSG_PROGRESS
 * refreshes the times and seek bar, then reschedules itself, and MSG_HIDE_CONTROLS hides the
 * control bar.
 */
package com.renvavan.cncnews.custom;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class VideoHandler extends Handler {
    final VideoPlayer player;

    VideoHandler(VideoPlayer player) {
        this.player = player;
    }

    /**
     * 当前播放时间，文件长度，进度条等相关更新
     */
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case VideoPlayer.MSG_PROGRESS: // 更新进度
                int position = (int) player.videoView.getCurrentPosition();
                int duration = (int) player.videoView.getDuration();
                player.updateTimeText(player.currentTimeText, position);
                player.updateTimeText(player.durationText, duration);
                // Max is the duration in milliseconds, so progress values are positions in
                // milliseconds.
                player.progressSeekBar.setMax((int) player.videoView.getDuration());
                player.progressSeekBar.setProgress(position);
                // Repeats every 200 ms until MSG_PROGRESS is removed, as onPause and seek-bar
                // tracking do.
                player.messageHandler.sendEmptyMessageDelayed(VideoPlayer.MSG_PROGRESS, 200);
                break;
            case VideoPlayer.MSG_HIDE_CONTROLS: // 隐藏控制条
                if (player.controlsView.getVisibility() == View.VISIBLE)
                    player.controlsView.setVisibility(View.GONE);
                break;
        }
    }
}
