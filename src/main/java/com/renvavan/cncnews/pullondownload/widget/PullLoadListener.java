/*
 * What TotiPotentGridView calls: getPageData on a worker thread, and onRefresh and onDataLoaded on
 * the UI thread.
 */
package com.renvavan.cncnews.pullondownload.widget;

import java.util.List;

/**
 * What a TotiPotentGridView pages through: getPageData runs off the UI thread, the other two on
 * it.
 */
public interface PullLoadListener {
	void onRefresh();

	void onDataLoaded(List<Object> datas);

	List<Object> getPageData(int page);
}
