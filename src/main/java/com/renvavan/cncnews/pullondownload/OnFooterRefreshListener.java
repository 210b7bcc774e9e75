/*
 * Called by PullToRefreshView when an upward pull at the list's end is released far enough.
 */
package com.renvavan.cncnews.pullondownload;

/**
 * Told when the list is pulled up past its end far enough to load more.
 */
public interface OnFooterRefreshListener {
	void onFooterRefresh(PullToRefreshView view);
}
