/*
 * Receives a comment that the user has just sent from the comments page.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.entity.CommentInfo;

/**
 * A sent comment goes to the top of the list and raises the count here and, by the broadcast, on
 * the other screens.
 */
class CommentPageCallback implements CommentSentListener {
    final CommentActivity activity;

    CommentPageCallback(CommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCommentSent(CommentInfo comment) {
        // Inserted at index 0 so the newest comment shows first.
        activity.comments.add(0, comment);
        activity.commentAdapter.notifyDataSetChanged();
        activity.commentNum++;
        activity.countView.setText("评论:" + activity.commentNum);
        // false marks the broadcast as an addition; DeleteCommentCallback sends true.
        activity.sendCommentUpdateBroadcast(false);
    }
}
