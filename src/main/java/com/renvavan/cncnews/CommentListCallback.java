/*
 * Parses one page of comments for the comments page. It updates the shared comments list, the
 * adapter, hasMore, pageNo and the pull list's indicators. A successful refresh clears and refills
 * the list, while a load-more appends. On failure only the indicator and pageNo change.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.CommentResponseInfo;
import com.renvavan.cncnews.util.AppUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * Handles one page of the comments page's list. isRefresh chooses between replacing and appending.
 */
class CommentListCallback implements AsyncCallback {
    final CommentActivity activity;
    final boolean isRefresh;

    CommentListCallback(CommentActivity activity,
                        boolean isRefresh){
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(Object result) {
        // Hidden before parsing, so no outcome leaves the loading indicator up.
        activity.hideLoading();
        Gson gson = new Gson();
        CommentResponseInfo commentResponseInfo = gson.fromJson(result.toString(), CommentResponseInfo.class);
        // A failed request answers "", which parses to null.
        if(commentResponseInfo != null && "000".equals(commentResponseInfo.getHead().getResp_code())){
            List<CommentInfo> list = commentResponseInfo.getBody().getComment_set();
            if(list != null){
                if(isRefresh){
                    // Cleared only once a good page with a list has arrived, so a failed refresh
                    // keeps the old rows.
                    activity.comments.clear();
                }
                activity.comments.addAll(list);
                activity.commentAdapter.notifyDataSetChanged();
                // A page shorter than 10 is the last one.
                if(list.size() < 10){
                    activity.hasMore = false;
                }
            }else {
                // A successful answer without a list also ends paging.
                activity.hasMore = false;
            }
            if(isRefresh){
                // Only a refresh stamps the time shown in the pull header.
                activity.listView.setRefreshTime(AppUtils.getChineseDateTime(activity.context));
                activity.listView.stopRefresh();
            }else {
                activity.listView.stopLoadMore();
            }
            // After pages of 10, 10 and 5, hasMore is false and the load-more footer goes away.
            activity.listView.setPullLoadEnable(activity.hasMore);
        }else {
            // The indicator stops, and a failed load-more takes its page number back so the same
            // page is asked for again.
            if(isRefresh){
                activity.listView.stopRefresh();
            }else {
                activity.pageNo--;
                activity.listView.stopLoadMore();
            }
            activity.showToast("加载失败");
        }
    }
}
