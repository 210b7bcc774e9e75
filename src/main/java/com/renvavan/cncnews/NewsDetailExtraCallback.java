/*
 * Parses a secondary news detail reply into a generic ResSponseObj. It hands that object, the Gson
 * instance and the raw reply to the activity's handleExtraResponse.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

class NewsDetailExtraCallback implements AsyncCallback {
    final NewsDetailActivity activity;

    NewsDetailExtraCallback(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(Object object) {
        if (!StringUtils.isBlank(String.valueOf(object))) {
            Gson gson = new Gson();
            ResSponseObj resInfo = gson.fromJson(String.valueOf(object), ResSponseObj.class);
            // Any exception thrown while the activity handles the reply is printed and dropped, so
            // it does not escape this callback.
            try {
                activity.handleExtraResponse(gson, resInfo, object);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
