/*
 * Keeps the comment count label of a NewsDetailActivity in step with broadcasts. Each broadcast
 * for the shown news id adds one comment, or removes one when its "bDel" extra is true.
 */
package com.renvavan.cncnews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class CommentCountReceiver extends BroadcastReceiver {
    final NewsDetailActivity activity;

    CommentCountReceiver(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String newsId = intent.getStringExtra("id");
        if(!TextUtils.isEmpty(newsId)){
            boolean bDel = intent.getBooleanExtra("bDel", false);
            if(newsId.equals(activity.newsId)){
                if(bDel){
                    activity.commentNum--;
                }else {
                    activity.commentNum++;
                }
                // Clamped at zero so a delete broadcast cannot show a negative count.
                if(activity.commentNum < 0){
                    activity.commentNum = 0;
                }
                activity.commentCountText.setText("评论 " + activity.commentNum);
            }
        }
    }
}
