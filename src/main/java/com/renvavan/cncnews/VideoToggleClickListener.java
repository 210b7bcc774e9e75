/*
 * Toggles inline video playback on the news detail screen. On first use it attaches the shared
 * player view to its container.
 */
package com.renvavan.cncnews;

import android.text.TextUtils;
import android.view.View;

class VideoToggleClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    VideoToggleClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if(activity.videoPlayer != null && !TextUtils.isEmpty(activity.videoUrl)){
            // videoAttached keeps the player from being added twice, since Android rejects adding
            // a view that already has a parent.
            if(!activity.videoAttached){
                activity.videoContainer.addView(activity.videoPlayer);
                activity.videoAttached = true;
            }
            if(activity.videoPlayer.isPlaying()){//正在播放则停止
                activity.toggleVideo(false);
            }else {//停止则播放
                activity.toggleVideo(true);
            }
        }
    }
}
