package com.renvavan.cncnews.custom;

import android.view.View;

class FullscreenClickListener2 implements View.OnClickListener {
    final VideoPlayer player;

    FullscreenClickListener2(VideoPlayer player) {
        this.player = player;
    }

    public void onClick(View view) {
        // Without a callback, the fullscreen button does nothing.
        if(player.callback != null){
            player.callback.onFullscreenRequested();
        }
    }
}
