package com.renvavan.cncnews.custom;

/**
 * Closes CustomVideoView's "non-wifi" tip, as HideControlsRunnable does VideoPlayer's.
 */
class HideControlsTask implements Runnable {
    final CustomVideoView player;

    HideControlsTask(CustomVideoView player) {
        this.player = player;
    }

    public void run() {
        if (player.popup != null) {
            player.popup.dismiss();
        }
    }
}
