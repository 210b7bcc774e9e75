/*
 * Prints a marker and returns false, which under MediaPlayer's contract marks the error as
 * unhandled, so the completion listener is then called.
 */
package com.renvavan.cncnews;

import android.media.MediaPlayer;

class DianTaiErrorListener implements MediaPlayer.OnErrorListener {

    final CncDianTaiActivity activity;

    DianTaiErrorListener(CncDianTaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        System.out.println("error");
        return false;
    }

}
