/*
 * Posted by the player to close its tip popup later. When the popup is null it does nothing, so
 * running it with no tip shown is allowed.
 */
package com.renvavan.cncnews.custom;

/**
 * 关闭播放提示框
 */
class HideTipRunnable implements Runnable {
   final VideoPlayer player;

   HideTipRunnable(VideoPlayer player) {
      this.player = player;
   }

   /**
    * Dismisses the tip popup scheduled by showNonWifiTip.
    */
   public void run() {
      if (player.tipPopup != null) {
         player.tipPopup.dismiss();
      }
   }
}
