/*
 * Closes the comments page when its back control is tapped, which returns the user to the screen
 * underneath.
 */
package com.renvavan.cncnews;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CommentActivity activity;

    BackClickListener(CommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
