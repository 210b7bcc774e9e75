package com.renvavan.cncnews.module;

import android.content.Intent;

import com.renvavan.cncnews.custom.PlaybackCallback;

class StartFullScreenListener implements PlaybackCallback {
    StartFullScreenListener(VideoTemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void startFullScreen() {
        adapter.videoView.pausePlayback();
        Intent in = new Intent(adapter.context, FullScreenPlayerActivity.class);
        in.putExtra("videoUrl", adapter.videoView.getVideoUrl());
        in.putExtra("title", "");
        in.putExtra("isOnlyLandScreen", false);
        // "playpos" is the value returned by pausePlayback(), so the full-screen player receives
        // the position reached when playback stopped.
        in.putExtra("playpos", adapter.videoView.pausePlayback());
        adapter.context.startActivity(in);
    }

    final VideoTemplateAdapter adapter;
}
