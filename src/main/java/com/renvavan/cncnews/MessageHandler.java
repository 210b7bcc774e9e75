/*
 * Every message sent here becomes a toast. String.valueOf turns a null obj into the text "null".
 */
package com.renvavan.cncnews;

import android.os.Handler;
import android.os.Message;

/**
 * Shows a message's text as a toast.
 */
class MessageHandler extends Handler {

    final AbsLoadingActivity activity;

    MessageHandler(AbsLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.showToast(String.valueOf(msg.obj));
    }
}
