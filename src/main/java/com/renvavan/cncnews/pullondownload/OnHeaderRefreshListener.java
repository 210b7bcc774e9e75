/*
 * Called by PullToRefreshView when a downward pull at the list's top is released far enough.
 */
package com.renvavan.cncnews.pullondownload;

/**
 * Told when the list is pulled down past its top far enough to refresh.
 */
public interface OnHeaderRefreshListener {
	void onHeaderRefresh(PullToRefreshView view);
}
