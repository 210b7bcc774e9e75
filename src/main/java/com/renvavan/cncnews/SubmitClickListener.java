/*
 * Each click builds a new CommentPopupWindow for the CommentActivity's news id and gives it the
 * page's pageCallback as its sent listener.
 */
package com.renvavan.cncnews;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the comment editor above the bottom bar; a sent comment goes to the page's callback.
 */
class SubmitClickListener implements View.OnClickListener {
    final CommentActivity activity;

    SubmitClickListener(CommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommentPopupWindow popupWindow = new CommentPopupWindow(activity.context, activity.newsId);
        popupWindow.setCommentSentListener(activity.pageCallback);
        // Gravity.BOTTOM with offsets 0, 0 places the popup at the bottom edge of bottomLayout's
        // window.
        popupWindow.showAtLocation(activity.bottomLayout, Gravity.BOTTOM, 0, 0);
    }
}
