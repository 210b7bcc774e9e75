/*
 * Watches device rotation while VideoPlayerActivity plays. When the device turns back upright
 * after being sideways, it can end the page and return the playback position. Raw angles snap to
 * 0, 90, 180 or 270 only when they lie within ten degrees of one of them, and anything between is
 * ignored. activity.isLandscape remembers the last snapped state, so each change acts once.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.content.Intent;
import android.view.OrientationEventListener;

import com.renvavan.cncnews.util.LogUtil;

/**
 * <p>
 * 类描述：视频播放屏幕方向监听器，转回竖屏时返回播放位置并关闭页面
 * </p>
 */
public class VideoOrientationListener extends OrientationEventListener {
    final VideoPlayerActivity activity;

    public VideoOrientationListener(VideoPlayerActivity activity,
                                    Context context, int rate) {
        super(context, rate);
        this.activity = activity;

    }

    @Override
    public void onOrientationChanged(int orientation) {
        activity.getWindowManager().getDefaultDisplay().getOrientation();
        if (orientation == ORIENTATION_UNKNOWN)
            return;
        int rot = 0;
        // For example, 355 and 5 both give 0 and 95 gives 90, while 45 or 135 fall in a gap and
        // return without change, so small wobbles near a boundary do not flip the state.
        if (((orientation > 350) || (orientation < 10))) {
            rot = 0;
        } else if (orientation > 80 && orientation < 100) {
            rot = 90;
        } else if (orientation > 170 && orientation < 190) {
            rot = 180;
        } else if (orientation > 260 && orientation < 280) {
            rot = 270;
        } else {
            return;
        }
        if ((rot == 0 || rot == 180) && activity.isLandscape) {
            LogUtil.debug("videoview", "------------------- videoPlay_竖屏 ------------------");
            activity.isLandscape = false;

            // The page closes only when finishOnPortrait is set. If the video is playing, it is
            // paused and its position saved; otherwise the last stored currentPosition is
            // returned. Either way the value goes under "mesc" with result code 2, as the close
            // button does.
            if(activity.finishOnPortrait){
                if (activity.videoView.isPlaying()) {
                    activity.videoView.pause();
                    activity.currentPosition = activity.videoView.getCurrentPosition();
                }

                Intent intent = new Intent();
                intent.putExtra("mesc", activity.currentPosition);
                activity.setResult(2, intent);
                activity.finish();
            }
        } else if ((rot == 90 || rot == 270) && !activity.isLandscape) {
            LogUtil.debug("videoview", "------------------- videoPlay_横屏 ------------------");
            activity.isLandscape = true;

        }

    }

}
