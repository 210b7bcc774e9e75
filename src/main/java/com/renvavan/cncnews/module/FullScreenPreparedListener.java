package com.renvavan.cncnews.module;

import com.renvavan.cncnews.util.LogUtil;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;
import io.vov.vitamio.widget.VideoView;

class FullScreenPreparedListener implements OnPreparedListener {
    FullScreenPreparedListener(FullScreenPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        LogUtil.log("cncvideo", (new StringBuilder()).append("height=")
                .append(activity.videoView.getVideoHeight()).toString());
        LogUtil.log("cncvideo", (new StringBuilder()).append("width=")
                .append(activity.videoView.getVideoWidth()).toString());
        // Applies the stretch layout and forces normal speed. It seeks only when a non-zero start
        // position was handed over; zero means play from the beginning.
        activity.videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH, 0);
        mediaPlayer.setPlaybackSpeed(1.0F);
        if (activity.playPosition != 0) {
            activity.videoView.seekTo(activity.playPosition);
        }
    }

    final FullScreenPlayerActivity activity;
}
