/*
 * Listens for the end of playback in a VideoPlayerActivity and finishes that activity with result
 * 2 and the last position, then plays the zoom-enter, push-bottom-out transition.
 */
package com.renvavan.cncnews.module;

import android.content.Intent;
import android.media.MediaPlayer;

import com.renvavan.cncnews.R;

/**
 * <p>
 * 类描述：视频播放完成后返回播放位置并关闭页面
 * </p>
 */
class VideoPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    VideoPlayerCompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Intent intent = new Intent();
        // Pause, then read the position before stopPlayback, which ends the playback the position
        // belongs to.
        activity.videoView.pause();
        intent.putExtra("mesc", activity.videoView.getCurrentPosition());
        activity.videoView.stopPlayback();
        // Result code 2 with extra "mesc" hands the position, in milliseconds, back to the caller.
        activity.setResult(2, intent);
        activity.finish();
        // Called right after finish, so the transition applies to this page's exit.
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.push_bottom_out);
    }
}
