/*
 * Closes the full-screen player by stopping the video, finishing the activity and then setting
 * fade-in and fade-out transitions.
 */
package com.renvavan.cncnews.module;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    // 关闭
    CloseClickListener(FullScreenPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.videoView.stopPlayback();
        activity.finish();
        // This runs after finish() so that the fade animations apply to this exit.
        activity.overridePendingTransition(com.renvavan.cncnews.R.anim.fade_in, com.renvavan.cncnews.R.anim.fade_out);
    }

    final FullScreenPlayerActivity activity;
}
