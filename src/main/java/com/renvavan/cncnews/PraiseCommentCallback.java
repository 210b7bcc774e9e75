/*
 * Handles the answer to a praise request from the comments page.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.entity.PraiseResponseInfo;
import com.google.gson.Gson;

/**
 * Applies a praise result to the comment object held in the comments page's list.
 */
class PraiseCommentCallback implements AsyncCallback {
    final CommentActivity activity;
    final CommentInfo comment;

    PraiseCommentCallback(CommentActivity activity,
                          CommentInfo commentInfo){
        this.activity = activity;
        comment = commentInfo;
    }

    @Override
    public void onResponse(Object result) {
        PraiseResponseInfo responseInfo = new Gson().fromJson(result.toString(), PraiseResponseInfo.class);
        // A failed request answers "", which parses to null.
        HeadEntity head = responseInfo == null ? null : responseInfo.getHead();
        if(head == null){
            activity.showToast("点赞失败");
            return;
        }
        // Code 000 marks the comment praised and adds one, so 4 praises become 5.
        if("000".equals(head.getResp_code())){
            comment.setIsPraised(1);
            comment.setPraiseNum(comment.getPraiseNum() + 1);
            activity.commentAdapter.notifyDataSetChanged();
        }else if("001".equals(head.getResp_code())){
            // already praised
            comment.setIsPraised(1);
            // Code 001 only marks the comment praised and leaves the count as it was.
            activity.commentAdapter.notifyDataSetChanged();
        }
        // Every parsed head ends in the server's message, including codes other than 000 and 001,
        // which change nothing.
        activity.showToast(head.getResp_msg());
    }
}
