/*
 * Toggles CustomVideoView's controls on touches to the picture. Hidden controls are shown and get
 * a fresh hide timer; shown controls are hidden at once. The toggle runs for every event
 * delivered, not only for taps.
 */
package com.renvavan.cncnews.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on CustomVideoView's picture shows hidden controls for 3 s or hides shown ones, as
 * ControlsTouchListener does for VideoPlayer.
 */
class VideoTouchListener implements View.OnTouchListener {
    final CustomVideoView player;

    VideoTouchListener(CustomVideoView player) {
        this.player = player;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (player.controlsView.getVisibility() != View.VISIBLE) {
            player.controlsView.setVisibility(View.VISIBLE);
            // Clearing the pending hide first gives each showing the full hideDelayMs.
            player.timerHandler.removeMessages(CustomVideoView.msgHide);
            player.timerHandler.sendEmptyMessageDelayed(CustomVideoView.msgHide, CustomVideoView.hideDelayMs);
        } else {
            player.controlsView.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling also runs.
        return false;
    }
}
