/*
 * Sends a tap on a praise control in a comments-page row to praiseComment, with the position
 * stored in the view's tag.
 */
package com.renvavan.cncnews;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {
    final CommentActivity activity;

    PraiseClickListener(CommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag is the row's list position; tags left over after the list shrank are skipped.
        int position = (Integer)view.getTag();
        if(position > -1 && position < activity.comments.size()){
            activity.praiseComment(position);
        }
    }
}
