/*
 * Logs a playback error from the Vitamio player and returns false, so this listener does not
 * report the error as handled.
 */
package com.renvavan.cncnews.module;

import com.renvavan.cncnews.util.LogUtil;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnErrorListener;

class VideoErrorListener implements OnErrorListener {
    VideoErrorListener(VideoTemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.log("videoview", (new StringBuilder()).append("--------- 播放出错 ------------").toString());
        return false;
    }

    final VideoTemplateAdapter adapter;
}
