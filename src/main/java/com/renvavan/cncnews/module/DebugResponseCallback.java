/*
 * Handles the reply to the column-ad request sent by VideoTemplate.requestAds. A non-blank reply
 * is parsed with Gson into a ResSponseObj and a fixed line is written to the Android log, while a
 * blank reply is ignored. The template passed to the constructor is not stored.
 */
package com.renvavan.cncnews.module;

import android.util.Log;

import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

class DebugResponseCallback implements AsyncCallback
{
    DebugResponseCallback(VideoTemplate template) {}

    public void onResponse(Object response)
    {
        if (!StringUtils.isBlank(String.valueOf(response)))
        {
            Gson gson = new Gson();
            ResSponseObj responseObj = gson.fromJson(String.valueOf(response), ResSponseObj.class);
            try
            {
                Log.i("ddd", "ddd");
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
