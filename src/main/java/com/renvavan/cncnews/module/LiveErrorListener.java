/*
 * Marks every live-player error as handled by returning true, so the platform MediaPlayer does not
 * go on to call its completion listener.
 */
package com.renvavan.cncnews.module;

import android.media.MediaPlayer;

class LiveErrorListener implements android.media.MediaPlayer.OnErrorListener {
    LiveErrorListener(LiveTemplate template) {
        this.template = template;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }

    final LiveTemplate template;
}
