/*
 * Opens the comment screen for the shown news, passing its id, title and current comment count
 * from the activity.
 */
package com.renvavan.cncnews;

import android.view.View;

class CommentOpenClickListener implements View.OnClickListener{

    final NewsDetailActivity activity;

    CommentOpenClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        CommentActivity.start(activity.context, activity.newsId, activity.title, activity.commentNum);
    }
}
