/*
 * Receives messages posted by the player, which the adapter registers through setCallbackHandler;
 * it is created in a field initializer, so it uses the looper of the thread that builds the
 * adapter.
 */
package com.renvavan.cncnews.module;

import android.os.Handler;
import android.os.Message;

class VideoHandler extends Handler {

    final VideoTemplateAdapter owner;

    VideoHandler(VideoTemplateAdapter videoTemplateAdapter) {
        owner = videoTemplateAdapter;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
        case 0:

            if (null != owner.currentCover) {
            }
            break;
        }
    }
}
