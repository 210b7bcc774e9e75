/*
 * Receives the radio's progress messages. Other what values are ignored, and obj is shown exactly
 * as given, with a null shown as "null".
 */
package com.renvavan.cncnews;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the playing time (what 100, obj "mm:ss") of the radio.
 */
class ProgressHandler extends Handler {

    final CncDianTaiActivity activity;

    ProgressHandler(CncDianTaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            activity.indexView.setText(String.valueOf(msg.obj));
        }
    }
}
