/*
 * Forwards taps on VideoPlayer's full-screen button to its callback, which decides how full screen
 * is entered; the player never switches by itself.
 */
package com.renvavan.cncnews.custom;

import android.view.View;

class VideoPlayerFullscreenListener implements View.OnClickListener {
    final VideoPlayer player;

    VideoPlayerFullscreenListener(VideoPlayer player) {
        this.player = player;
    }

    public void onClick(View view) {
        // Without a callback, the fullscreen button does nothing.
        if(player.callback != null){
            player.callback.onFullscreenRequested();
        }
    }
}
