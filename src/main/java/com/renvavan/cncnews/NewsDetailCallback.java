/*
 * Handles the news detail reply for NewsDetailActivity. It first hides the loading indicator and
 * starts the column ad load. It then parses the JSON and passes the body to
 * handleNewsDetailResponse only when the head code is "000". A reply that parses to null, a
 * missing head, or any other code shows a toast and closes the screen.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.entity.NewsDetailResponseInfo;
import com.google.gson.Gson;

class NewsDetailCallback implements AsyncCallback {
    final NewsDetailActivity activity;
    final boolean isRefresh;

    NewsDetailCallback(NewsDetailActivity activity,
                       boolean isRefresh){
        this.activity = activity;
        this.isRefresh = isRefresh;
    }
    @Override
    public void onResponse(Object result) {
        activity.hideLoading();
        // Ads are requested whatever the outcome, before the reply is parsed.
        activity.loadColumnAds();
        Gson gson = new Gson();
        NewsDetailResponseInfo responseInfo = gson.fromJson(result.toString(), NewsDetailResponseInfo.class);
        if(responseInfo == null){
            activity.showToast("加载失败");
            activity.finish();
        }else {
            HeadEntity head = responseInfo.getHead();
            if(head == null){
                activity.showToast("加载失败");
                activity.finish();
            }else {
                if(head != null && "000".equals(head.getResp_code())){
                    activity.handleNewsDetailResponse(responseInfo.getBody(), isRefresh);
                }else {
                    // For codes other than "000" the server's own message is shown.
                    activity.showToast(head.getResp_msg());
                    activity.finish();
                }
            }
        }
    }
}
