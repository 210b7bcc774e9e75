/*
 * Pages the CommentActivity's comments through its shared pageNo and hasMore. Load-more moves to
 * the next page and refresh restarts at page 1, and both then call loadComments.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.custom.listview.ListViewRefreshListener;

class RefreshListener implements ListViewRefreshListener {
    final CommentActivity activity;

    RefreshListener(CommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // hasMore turns false after a short page, which stops further load-more.
        if(activity.hasMore){
            activity.pageNo++;
            activity.loadComments(false);
        }
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        // Reopened here so that a list which had reached its end can page again after a refresh.
        activity.hasMore = true;
        activity.loadComments(true);
    }
}
