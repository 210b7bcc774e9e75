/*
 * Forwards a tap on the full-screen button to the player's callback. With no callback set the tap
 * does nothing, so the view alone never switches to full screen.
 */
package com.renvavan.cncnews.custom;

import android.view.View;

/**
 * CustomVideoView's full-screen button, as VideoPlayerFullscreenListener is VideoPlayer's.
 */
class FullscreenClickListener implements View.OnClickListener {
    final CustomVideoView player;

    FullscreenClickListener(CustomVideoView player) {
        this.player = player;
    }

    public void onClick(View view) {
        if (player.callback != null) {
            player.callback.onFullscreenRequested();
        }
    }
}
