/*
 * Prepared callback that only prints a fixed marker to stdout; it never calls start on the player.
 */
package com.renvavan.cncnews;

import android.media.MediaPlayer;

class DianTaiPreparedListener implements MediaPlayer.OnPreparedListener {

    final CncDianTaiActivity activity;

    DianTaiPreparedListener(CncDianTaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        System.out.println("ddd");
    }

}
