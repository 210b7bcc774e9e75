/*
 * Cycles the full-screen player's video layout on each double tap by stepping the activity's
 * shared layoutMode through 0, 1, 2, 3 and back to 0.
 */
package com.renvavan.cncnews.module;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 双击时循环切换画面布局
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // For example, 2 becomes 3 and 3 wraps to 0. The mode changes even when videoView is null;
        // it just isn't applied.
        if (activity.layoutMode == 3) {
            activity.layoutMode = 0;
        } else
            activity.layoutMode++;

        if (activity.videoView != null)
            activity.videoView.setVideoLayout(activity.layoutMode, 0);
        Log.i("layout", (new StringBuilder()).append("layout").append(activity.layoutMode)
                .toString());
        return true;
    }

    DoubleTapListener(FullScreenPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    final FullScreenPlayerActivity activity;
}
