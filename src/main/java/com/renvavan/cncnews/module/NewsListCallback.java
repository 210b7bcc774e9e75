/*
 * Receives the column-ad reply that VideoTemplate.requestInitialPage sends for NEWSLIST. It
 * carries the request type, search name and page number into VideoTemplate.handleInitResponse,
 * which stores the ads and then requests the list page.
 */
package com.renvavan.cncnews.module;

import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

class NewsListCallback implements AsyncCallback
{
    final VideoTemplate template;
    final String reqType;
    final String name;
    final int pageNum;

    /**
     * These three values are captured when the ad request is made, so the later list request uses
     * them even if the template's fields have since changed.
     */
    NewsListCallback(VideoTemplate template, String reqType, String name, int pageNum)
    {
        this.template = template;
        this.reqType = reqType;
        this.name = name;
        this.pageNum = pageNum;
    }

    public void onResponse(Object response) {
        // A blank reply does nothing, so no list request follows it.
        if (!StringUtils.isBlank(String.valueOf(response))) {
            Gson gson = new Gson();
            try {
                ResSponseObj responseObj = gson.fromJson(String.valueOf(response), ResSponseObj.class);
                this.template.handleInitResponse(gson, responseObj, response, this.reqType, this.name, this.pageNum);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
