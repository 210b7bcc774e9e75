package com.renvavan.cncnews.custom;

/**
 * onPlay is called on start, seek and buffering end. onPause is called on pause, stop and
 * buffering start.
 */
public interface PlayerStateListener {
    /**
     * 当前播放状态
     */
    void onPlay();

    /**
     * 暂停播放
     */
    void onPause();

}
