/*
 * When a track finishes, it resets the player, advances the activity's currentIndex and plays that
 * item; errors are printed, not rethrown.
 */
package com.renvavan.cncnews;

import android.media.MediaPlayer;

class DianTaiCompletionListener implements MediaPlayer.OnCompletionListener {

    final CncDianTaiActivity activity;

    DianTaiCompletionListener(CncDianTaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            mp.reset();
            // The pre-increment updates currentIndex even if playItem then throws.
            activity.playItem(++activity.currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
