/*
 * Opens the comment screen for a row: getView binds one per row with its index, and a click looks
 * that index up in the adapter's current keywords list and passes the news id, title and comment
 * count to CommentActivity.start.
 */
package com.renvavan.cncnews.module;

import android.view.View;

import com.renvavan.cncnews.CommentActivity;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

/**
 * 评论的按钮
 *
 */
class CommentClickListener implements View.OnClickListener {

    final VideoTemplateAdapter owner;
    final int position;

    CommentClickListener(VideoTemplateAdapter videoTemplateAdapter, int pos) {
        owner = videoTemplateAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {

        SearhKeyword keywordEntiy = owner.keywords.get(position);

        int commentNum = 0;
        try {
            // Integer.valueOf throws NumberFormatException for null or non-numeric text such as
            // 12a, which leaves the count at 0.
            commentNum = Integer.valueOf(keywordEntiy.getComment_num());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // 跳转评论界面 并传上送数据
        CommentActivity.start(owner.context, "" + keywordEntiy.getId(), keywordEntiy.getTitle(), commentNum);

    }

}
