/*
 * Keeps the detail page's pause icon in step with the player: hidden while playing, shown while
 * paused. The player calls onPlay and onPause as its state changes.
 */
package com.renvavan.cncnews;

import android.view.View;

import com.renvavan.cncnews.custom.PlayerStateListener;

class PauseIconVisibilityListener implements PlayerStateListener {
    final NewsDetailActivity activity;

    PauseIconVisibilityListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPlay() {
        // INVISIBLE keeps the icon's space, so the layout does not shift between play and pause.
        activity.pauseIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        // Shown again on pause so the user can see that playback has stopped.
        activity.pauseIcon.setVisibility(View.VISIBLE);
    }
}
