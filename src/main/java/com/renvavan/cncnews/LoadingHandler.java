/*
 * Lets any thread post to toggle the activity's loadingHelper. The work runs on the looper of the
 * thread that created the handler.
 */
package com.renvavan.cncnews;

import android.os.Handler;
import android.os.Message;

/**
 * Shows (what 0) or hides (what 1) the activity's loading indicator.
 */
class LoadingHandler extends Handler {

    final AbsLoadingActivity activity;

    LoadingHandler(AbsLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message what values other than 0 and 1 are ignored.
        if (msg.what == 0) {
            activity.loadingHelper.show(activity, activity.getString(R.string.text_loading));
        } else if (msg.what == 1) {
            activity.loadingHelper.dismiss();
        }
    }
}
