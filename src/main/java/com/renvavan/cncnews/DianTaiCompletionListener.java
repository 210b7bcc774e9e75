package com.renvavan.cncnews;

import android.media.MediaPlayer;

class DianTaiCompletionListener implements MediaPlayer.OnCompletionListener {

    final CncDianTaiActivity activity;

    DianTaiCompletionListener(CncDianTaiActivity a) {
        this.activity = a;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            mp.reset();
            activity.playItem(++activity.currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
