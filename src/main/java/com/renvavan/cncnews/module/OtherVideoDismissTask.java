/*
 * Closes OtherVideoPlayerActivity's loading dialog when run; a null progressDialog is skipped, so
 * running it before the dialog exists does nothing.
 */
package com.renvavan.cncnews.module;

/**
 * <p>
 * 类描述：非名栏栏目视频播放，关闭加载对话框的任务
 */

class OtherVideoDismissTask implements Runnable {
    final OtherVideoPlayerActivity activity;

    OtherVideoDismissTask(OtherVideoPlayerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
    }
}
