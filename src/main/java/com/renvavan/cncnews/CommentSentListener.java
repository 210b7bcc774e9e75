/*
 * Callback through which a comment popup hands over the comment the server accepted.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.entity.CommentInfo;

/**
 * 评论发表成功后的回调
 */
public interface CommentSentListener {
    public void onCommentSent(CommentInfo comment);
}
