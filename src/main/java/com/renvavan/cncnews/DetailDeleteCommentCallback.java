/*
 * Handles the answer to deleting a comment from the news detail page. Unlike the comments page's
 * callback, it keeps no count of its own. It sends ACTION_UPDATE_COMMENT_NUM directly, carrying
 * the news id and bDel set to true.
 */
package com.renvavan.cncnews;

import android.content.Intent;
import android.view.View;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.DeleteCommentResponseInfo;
import com.renvavan.cncnews.entity.HeadEntity;
import com.google.gson.Gson;

/**
 * On success the deleted comment is removed locally instead of reloading the list.
 */
class DetailDeleteCommentCallback implements AsyncCallback {
    final NewsDetailActivity activity;
    final CommentInfo comment;

    DetailDeleteCommentCallback(NewsDetailActivity activity,
                           CommentInfo deleteComment){
        this.activity = activity;
        // Keeps the deleted object so that remove matches it with equals rather than by row
        // position.
        comment = deleteComment;
    }
    @Override
    public void onResponse(Object result) {
        DeleteCommentResponseInfo responseInfo = new Gson().fromJson(result.toString(), DeleteCommentResponseInfo.class);
        // A failed request answers "", which parses to null.
        HeadEntity head = responseInfo == null ? null : responseInfo.getHead();
        if(head != null && "000".equals(head.getResp_code())){
            // Removed by object, not by index, so rows added or removed meanwhile do not shift the
            // target.
            activity.comments.remove(comment);
            // The comment header line is hidden once the last comment is gone.
            if(activity.comments.size() == 0){
                activity.headerView.findViewById(R.id.layout_comment_line).setVisibility(View.GONE);
            }else {
                activity.headerView.findViewById(R.id.layout_comment_line).setVisibility(View.VISIBLE);
            }
            // The adapter is notified after the header line is set, so the list redraws with both
            // changes in place.
            activity.commentAdapter.notifyDataSetChanged();
            // The detail's CommentCountReceiver and the lists lower their counts by this.
            activity.sendBroadcast(new Intent("ACTION_UPDATE_COMMENT_NUM").putExtra("id", activity.newsId)
                    .putExtra("bDel", true));
            // On success the server's message is shown. Only a missing head falls back to the
            // fixed failure text.
            activity.showToast(head.getResp_msg());
        }else if(head == null){
            activity.showToast("删除失败");
        }else {
            activity.showToast(head.getResp_msg());
        }
    }
}
