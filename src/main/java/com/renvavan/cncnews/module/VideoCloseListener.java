/*
 * Closes VideoPlayerActivity on click and hands back where playback stopped. The video is paused
 * before its position is read, so the value is fixed. The position goes in extra "mesc" with
 * result code 2, and playback stops before finish and the exit transition.
 */
package com.renvavan.cncnews.module;

import android.content.Intent;
import android.view.View;

import com.renvavan.cncnews.R;

/**
 * <p>
 * 类描述：点击后返回播放位置并关闭视频播放页面
 * </p>
 */
class VideoCloseListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoCloseListener(VideoPlayerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        activity.videoView.pause();
        intent.putExtra("mesc", activity.videoView.getCurrentPosition());
        activity.videoView.stopPlayback();
        activity.setResult(2, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.push_bottom_out);
    }
}
