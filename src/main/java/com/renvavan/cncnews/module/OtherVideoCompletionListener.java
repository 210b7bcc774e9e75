/*
 * Closes OtherVideoPlayerActivity when the media player reports that playback has completed, using
 * the same steps as the close and back listeners: stop the video view, finish, then set the exit
 * transition.
 */
package com.renvavan.cncnews.module;

import android.media.MediaPlayer;

import com.renvavan.cncnews.R;

/**
 * <p>
 * 类描述：非名栏栏目视频播放 监听播放完成事件。
 */

class OtherVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final OtherVideoPlayerActivity activity;

    OtherVideoCompletionListener(OtherVideoPlayerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoView.stopPlayback();
        activity.finish();
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.push_bottom_out);
    }
}
