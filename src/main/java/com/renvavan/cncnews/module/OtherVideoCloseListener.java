/*
 * Closes OtherVideoPlayerActivity from its close control with the same steps as the back listener:
 * stop playback, finish, then set the zoom_enter and push_bottom_out transition.
 */
package com.renvavan.cncnews.module;

import android.view.View;

import com.renvavan.cncnews.R;

/**
 * <p>
 * 类描述：非名栏栏目视频播放，点击后停止播放并关闭页面
 */

class OtherVideoCloseListener implements View.OnClickListener {
    final OtherVideoPlayerActivity activity;

    OtherVideoCloseListener(OtherVideoPlayerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.videoView.stopPlayback();
        activity.finish();
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.push_bottom_out);
    }
}
