package com.renvavan.cncnews;

import android.view.View;

import com.renvavan.cncnews.custom.PlayerStateListener;

class PauseIconVisibilityListener implements PlayerStateListener {
    final NewsDetailActivity activity;

    PauseIconVisibilityListener(NewsDetailActivity this$0){
        activity = this$0;
    }
    @Override
    public void onPlay() {
        // INVISIBLE keeps the icon's space, so the layout does not shift between play and pause.
        activity.pauseIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        activity.pauseIcon.setVisibility(View.VISIBLE);
    }
}
