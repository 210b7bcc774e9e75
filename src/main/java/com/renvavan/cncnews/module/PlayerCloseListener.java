/*
 * Closes the full-screen player when its view is clicked: it stops the activity's video, finishes
 * the activity and applies a fade transition.
 */
package com.renvavan.cncnews.module;

import android.view.View;

import com.renvavan.cncnews.R;

class PlayerCloseListener implements View.OnClickListener
{
    final FullScreenPlayerActivity activity;

    PlayerCloseListener(final FullScreenPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.videoView.stopPlayback();
        this.activity.finish();
        // Called right after finish so the closing activity uses the fade animations instead of
        // the default transition.
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
