package com.renvavan.cncnews;

import com.renvavan.cncnews.custom.listview.ListViewRefreshListener;

class CommentListScrollListener implements ListViewRefreshListener {
    final NewsDetailActivity activity;

    CommentListScrollListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLoadMore() {
        // hasMore means more pages may exist. It turns false after a short page, which stops
        // further load-more.
        if(activity.hasMore){
            activity.pageNo++;
            activity.loadComments(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1 and turns paging back on before loading.
        activity.pageNo = 1;
        activity.hasMore = true;
        activity.loadComments(true);
    }
}
