/*
 * Receives the reply to a play count request and only logs it; nothing on screen changes here.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.LogUtil;

class PlayCountCallback implements AsyncCallback {
    final NewsDetailActivity activity;

    PlayCountCallback(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(Object result) {
        LogUtil.i("YHY", "addPlayCount = " + result);
    }
}
