/*
 * Before any row starts opening, every open row is closed, so at most one row is open, whichever
 * way it swipes.
 */
package com.renvavan.cncnews.function.account;

import com.fortysevendeg.android.swipelistview.listview.SwipeListViewListener;

/**
 * Keeps one favourite open at a time: a row about to open closes the open ones.
 */
class CollectionSwipeListener implements SwipeListViewListener {
    final CollectionInforMationHomeActivity activity;

    CollectionSwipeListener(CollectionInforMationHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOpen(int position, boolean toRight) {
        activity.swipeListView.closeOpenedItems();
    }
}
