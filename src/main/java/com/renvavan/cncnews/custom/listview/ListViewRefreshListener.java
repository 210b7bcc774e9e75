/*
 * MyListView calls these once per gesture, then stays busy until the owner calls stopRefresh or
 * stopLoadMore.
 */
package com.renvavan.cncnews.custom.listview;

/**
 * What a MyListView asks its owner for: a refresh (pulled down at the top) and the next page
 * (pulled up at the end, or the footer tapped).
 */
public interface ListViewRefreshListener {
	void onRefresh();

	void onLoadMore();
}
