package com.renvavan.cncnews.module;

import android.content.Intent;

import com.renvavan.cncnews.custom.PlayerCallback;

class StartFullScreenListener implements PlayerCallback {
    StartFullScreenListener(VideoTemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFullscreenRequested() {
        adapter.videoView.pauseVideo();
        Intent in = new Intent(adapter.context, FullScreenPlayerActivity.class);
        in.putExtra("videoUrl", adapter.videoView.getVideoPath());
        in.putExtra("title", "");
        in.putExtra("isOnlyLandScreen", false);
        // "playpos" is the value returned by pauseVideo(), so the full-screen player receives
        // the position reached when playback stopped.
        in.putExtra("playpos", adapter.videoView.pauseVideo());
        adapter.context.startActivity(in);
    }

    final VideoTemplateAdapter adapter;
}
