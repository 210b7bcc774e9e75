/*
 * Applies the server's answer to a like on one comment in the news detail list. Code "000" marks
 * the comment liked and adds one to its count. Code "001" marks it liked without changing the
 * count. A missing head shows a failure toast, and any other code just shows the server message.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.entity.PraiseResponseInfo;
import com.google.gson.Gson;

class PraiseResponseCallback implements AsyncCallback {
    final NewsDetailActivity activity;
    final CommentInfo comment;

    PraiseResponseCallback(NewsDetailActivity activity,
                           CommentInfo commentInfo){
        this.activity = activity;
        comment = commentInfo;
    }
    @Override
    public void onResponse(Object result) {
        PraiseResponseInfo responseInfo = new Gson().fromJson(result.toString(), PraiseResponseInfo.class);
        // A failed request answers "", which parses to null.
        HeadEntity head = responseInfo == null ? null : responseInfo.getHead();
        if(head != null && "000".equals(head.getResp_code())){
            comment.setIsPraised(1);
            comment.setPraiseNum(comment.getPraiseNum() + 1);
            // The adapter redraws so the list shows the updated state held in this CommentInfo
            // object.
            activity.commentAdapter.notifyDataSetChanged();
            activity.showToast(head.getResp_msg());
        }else if(head == null){
            activity.showToast("点赞失败");
        }else if("001".equals(head.getResp_code())){
            comment.setIsPraised(1);
            activity.commentAdapter.notifyDataSetChanged();
            activity.showToast(head.getResp_msg());
        }else {
            activity.showToast(head.getResp_msg());
        }
    }
}
