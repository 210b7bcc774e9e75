/*
 * Runs on the looper of the thread that created it, so it updates the player's views from there.
 * msgShow starts a self-reposting refresh loop, and msgHide hides the controls once.
 */
package com.renvavan.cncnews.custom;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * CustomVideoView's timer, as VideoHandler is VideoPlayer's: what 1 shows the position (titleText),
 * the duration (timeText) and the seek bar, every 200 ms until removed; what 2 hides the controls.
 */
class PlayerHandler extends Handler {
    final CustomVideoView player;

    PlayerHandler(CustomVideoView player) {
        this.player = player;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case CustomVideoView.msgShow:
                // Position and duration are cast to int, so they fit the seek bar's int range and
                // formatTime.
                int position = (int) player.videoView.getCurrentPosition();
                int duration = (int) player.videoView.getDuration();
                player.formatTime(player.titleText, position);
                player.formatTime(player.timeText, duration);
                player.seekBar.setMax(duration);
                player.seekBar.setProgress(position);
                // Reposts itself, so one msgShow starts a loop that only removeMessages stops;
                // sending it twice while a loop runs starts a second loop.
                player.timerHandler.sendEmptyMessageDelayed(CustomVideoView.msgShow, 200);
                break;
            case CustomVideoView.msgHide:
                // Only hides the controls; showing them is left to the touch and completion
                // listeners.
                if (player.controlsView.getVisibility() == View.VISIBLE)
                    player.controlsView.setVisibility(View.GONE);
                break;
        }
    }
}
