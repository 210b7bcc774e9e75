/*
 * Closes VideoPlayerActivity's loading dialog when run; a null progressDialog is skipped, so an
 * early run does nothing.
 */
package com.renvavan.cncnews.module;

/**
 * <p>
 * 类描述：关闭加载对话框的任务
 * </p>
 */
class VideoDismissTask implements Runnable {
    final VideoPlayerActivity activity;

    VideoDismissTask(VideoPlayerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
    }
}
