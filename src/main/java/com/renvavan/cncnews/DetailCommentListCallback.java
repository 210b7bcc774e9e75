/*
 * Fills the news detail page's comment list from one server page. It shares comments, hasMore,
 * pageNo, commentList and headerView with NewsDetailActivity. It also shows the header's comment
 * line only while at least one comment remains, so a detail with no comments shows no comment
 * header.
 */
package com.renvavan.cncnews;

import android.view.View;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.CommentResponseInfo;
import com.renvavan.cncnews.util.AppUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * Handles one page of comments. isRefresh chooses between replacing and appending.
 */
class DetailCommentListCallback implements AsyncCallback {
    final NewsDetailActivity activity;
    final boolean isRefresh;

    DetailCommentListCallback(NewsDetailActivity activity,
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
                    // Cleared only after a successful response with a list, so a failed refresh
                    // keeps the old rows.
                    activity.comments.clear();
                }
                // An empty page adds nothing but still notifies the adapter. This matters after a
                // refresh has just cleared the rows.
                if(list.size() > 0){
                    activity.comments.addAll(list);
                }
                activity.commentAdapter.notifyDataSetChanged();
                // Page size is taken as 10. A page of 7 is the last one and turns off load-more.
                if(list.size() < 10){
                    activity.hasMore = false;
                }
            }else {
                // A missing list also ends paging.
                activity.hasMore = false;
            }
            // Stops whichever indicator, refresh or load-more, started this request.
            if(isRefresh){
                // Only a refresh stamps the time shown in the pull header.
                activity.commentList.setRefreshTime(AppUtils.getChineseDateTime(activity.context));
                activity.commentList.stopRefresh();
            }else {
                activity.commentList.stopLoadMore();
            }
            // After a refresh returns an empty page, comments is 0 and the header line hides. A
            // single comment is enough to show it again.
            if(activity.comments.size() == 0){
                activity.headerView.findViewById(R.id.layout_comment_line).setVisibility(View.GONE);
            }else {
                activity.headerView.findViewById(R.id.layout_comment_line).setVisibility(View.VISIBLE);
            }
            // The load-more footer follows hasMore, so it disappears after the last page.
            activity.commentList.setPullLoadEnable(activity.hasMore);
        }else {
            // The indicator stops, and a failed load-more takes its page number back so the same
            // page is asked for again.
            if(isRefresh){
                activity.commentList.stopRefresh();
            }else {
                // If pageNo was 3 for a load-more that fails, it drops back to 2, so the next pull
                // asks for page 3 again.
                activity.pageNo--;
                activity.commentList.stopLoadMore();
            }
            activity.showToast("加载失败");
        }
    }
}
