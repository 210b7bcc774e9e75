package com.renvavan.cncnews;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.entity.SendCommentResponseInfo;
import com.google.gson.Gson;

/**
 * Handles the send-comment response. Only "000" counts as success.
 */
class SendCommentCallback implements AsyncCallback {
    final CommentPopupWindow popup;

    SendCommentCallback(CommentPopupWindow popup){
        this.popup = popup;
    }
    @Override
    public void onResponse(Object result) {

        Gson gson = new Gson();
        SendCommentResponseInfo commentInfo = gson.fromJson(result.toString(), SendCommentResponseInfo.class);
        // A failed request answers "", which parses to null.
        HeadEntity head = commentInfo == null ? null : commentInfo.getHead();
        if(head != null && "000".equals(head.getResp_code())){
            // The listener gets the server's copy of the comment before the popup closes.
            if(popup.commentListener != null){
                popup.commentListener.onCommentSent(commentInfo.getBody().getComment());
            }
            popup.dismiss();
            popup.showToast(head.getResp_msg());
        }else {
            // On other codes, or no answer, the popup stays open, so the text is kept for another
            // try.
            popup.showToast(head == null ? "评论失败" : head.getResp_msg());
        }
    }
}
