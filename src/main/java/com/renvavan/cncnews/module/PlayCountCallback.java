/*
 * Receives the reply to the view-count request sent by the adapter's addPlayCount and only logs
 * it; the result is not used further.
 */
package com.renvavan.cncnews.module;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.LogUtil;

class PlayCountCallback implements AsyncCallback {
    final VideoTemplateAdapter owner;

    PlayCountCallback(VideoTemplateAdapter videoTemplateAdapter) {
        owner = videoTemplateAdapter;
    }

    @Override
    public void onResponse(Object obj) {
        LogUtil.print("PlayCount", "addPlayCount = "+obj);
        
    }
}
