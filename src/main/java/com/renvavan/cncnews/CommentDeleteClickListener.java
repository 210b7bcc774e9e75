/*
 * Turns a tap on a delete control in the detail page's comment rows into a handleDelete call for
 * the row whose position is stored in the view's tag.
 */
package com.renvavan.cncnews;

import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    CommentDeleteClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The tag must be an Integer list position. The bounds check skips tags left over after
        // the list shrank.
        int position = (Integer)view.getTag();
        if(position > -1 && position < activity.comments.size()){
            activity.handleDelete(position);
        }
    }
}
