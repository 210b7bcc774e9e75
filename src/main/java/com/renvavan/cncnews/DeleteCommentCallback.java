/*
 * Handles the server's answer to a delete request from the comments page, for the comment object
 * the request was made for.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.DeleteCommentResponseInfo;
import com.renvavan.cncnews.entity.HeadEntity;
import com.google.gson.Gson;

/**
 * On success the deleted comment leaves the list and the count, here and, by the broadcast, on the
 * other screens.
 */
class DeleteCommentCallback implements AsyncCallback {
    final CommentActivity activity;
    final CommentInfo comment;

    DeleteCommentCallback(CommentActivity activity,
                          CommentInfo deleteComment){
        this.activity = activity;
        // The object itself is kept, not its position, so remove still finds it if rows moved
        // while the request ran.
        comment = deleteComment;
    }

    @Override
    public void onResponse(Object result) {
        DeleteCommentResponseInfo responseInfo = new Gson().fromJson(result.toString(), DeleteCommentResponseInfo.class);
        // A failed request answers "", which parses to null.
        HeadEntity head = responseInfo == null ? null : responseInfo.getHead();
        if(head != null && "000".equals(head.getResp_code())){
            activity.comments.remove(comment);
            activity.commentAdapter.notifyDataSetChanged();
            // The count drops by one here. The broadcast's true flag tells the other screens this
            // was a deletion.
            activity.commentNum--;
            activity.countView.setText("评论:" + activity.commentNum);
            activity.sendCommentUpdateBroadcast(true);
            // Every outcome ends in a toast. Success and server refusals show the server's
            // message; a missing head shows a fixed failure text.
            activity.showToast(head.getResp_msg());
        }else if(head == null){
            activity.showToast("删除失败");
        }else {
            activity.showToast(head.getResp_msg());
        }
    }
}
