/*
 * Holds a VideoTemplate reference for a Runnable whose run body is empty, so running it does
 * nothing.
 */
package com.renvavan.cncnews.module;

class VideoTemplateTask implements Runnable {
    final VideoTemplate activity;

    VideoTemplateTask(VideoTemplate activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
    }
}
