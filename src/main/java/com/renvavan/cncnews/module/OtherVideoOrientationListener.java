/*
 * Receives device rotation events for OtherVideoPlayerActivity, with rate passed on to
 * OrientationEventListener as the sensor delay; onOrientationChanged has an empty body, so
 * rotation changes nothing on the page.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * <p>
 * 类描述：非名栏栏目视频播放，视频屏幕方向监听器
 */

public class OtherVideoOrientationListener extends OrientationEventListener {
    final OtherVideoPlayerActivity activity;

    public OtherVideoOrientationListener(OtherVideoPlayerActivity activity,
                                         Context context, int rate) {
        super(context, rate);
        this.activity = activity;

    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

}
