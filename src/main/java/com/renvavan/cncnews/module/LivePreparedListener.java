/*
 * Prepared listener for the live player that does nothing when preparation finishes.
 */
package com.renvavan.cncnews.module;

import android.media.MediaPlayer;

class LivePreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    LivePreparedListener(LiveTemplate template) {
        this.template = template;
    }

    final LiveTemplate template;
}
