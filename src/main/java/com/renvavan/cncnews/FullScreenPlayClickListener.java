/*
 * Answers the video player's full-screen request by opening FullScreenPlayerActivity with the
 * current video URL and playback position, so playback can continue there.
 */
package com.renvavan.cncnews;

import android.content.Intent;
import android.text.TextUtils;

import com.renvavan.cncnews.custom.PlayerCallback;
import com.renvavan.cncnews.module.FullScreenPlayerActivity;

class FullScreenPlayClickListener implements PlayerCallback {
    final NewsDetailActivity activity;

    FullScreenPlayClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFullscreenRequested() {
        // Nothing happens unless a player exists and a video URL is set.
        if(activity.videoPlayer != null && !TextUtils.isEmpty(activity.videoUrl)){
            Intent videoIntent = new Intent(activity.context, FullScreenPlayerActivity.class);
            videoIntent.putExtra("videoUrl", activity.videoUrl);
            videoIntent.putExtra("title", "");
            videoIntent.putExtra("isOnlyLandScreen", false);
            // The position is read from the inline player at tap time; the inline player itself is
            // not paused here.
            videoIntent.putExtra("playpos", activity.videoPlayer.getCurrentPosition());
            activity.context.startActivity(videoIntent);
        }
    }
}
