/*
 * Toggles the player's control bar on each touch of the video view; showing it also restarts the
 * delayed hide, so the bar disappears hideDelayMillis after the latest reveal.
 */
package com.renvavan.cncnews.custom;

import android.view.MotionEvent;
import android.view.View;

class ControlsTouchListener implements View.OnTouchListener {
   final VideoPlayer player;

   ControlsTouchListener(VideoPlayer player) {
      this.player = player;
   }

   public boolean onTouch(View view, MotionEvent motionEvent) {
      if (player.controlsView.getVisibility() != View.VISIBLE) {
         player.controlsView.setVisibility(View.VISIBLE);
         // Drops any pending hide first so an older timer cannot close the bar early.
         player.messageHandler.removeMessages(VideoPlayer.MSG_HIDE_CONTROLS);
         player.messageHandler.sendEmptyMessageDelayed(VideoPlayer.MSG_HIDE_CONTROLS, VideoPlayer.hideDelayMillis);
      } else {
         player.controlsView.setVisibility(View.GONE);
      }

      return false;
   }
}
