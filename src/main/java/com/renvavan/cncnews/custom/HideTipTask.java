/*
 * Posted to close the player's tip popup. When popup was never created it does nothing, so running
 * it with no tip shown is allowed.
 */
package com.renvavan.cncnews.custom;

/**
 * Closes CustomVideoView's "non-wifi" tip, as HideTipRunnable does VideoPlayer's.
 */
class HideTipTask implements Runnable {
    final CustomVideoView player;

    HideTipTask(CustomVideoView player) {
        this.player = player;
    }

    public void run() {
        if (player.popup != null) {
            player.popup.dismiss();
        }
    }
}
