package com.fortysevendeg.android.swipelistview.listview;

/**
 * Stand-in for SwipeListView's listener (android-swipelistview, no registry serves it).
 */
public interface SwipeListViewListener {
    /** A row is about to open. */
    void onStartOpen(int position, boolean toRight);
}
