package com.renvavan.cncnews.pullondownload.widget;

import java.util.List;

/**
 * The host of a paged list: gives a page's rows, takes loaded rows, loads more.
 */
public interface ListLoadListener {
	List<Object> getPageData(int page);

	void onDataLoaded(List<Object> result);

	void onLoadMore();
}
