package com.renvavan.cncnews;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CommentActivity activity;

    BackClickListener(CommentActivity this$0){
        activity = this$0;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
