/*
 * isRefresh is passed on to showNewsList, and only a refreshed page stores the current time for
 * the header's next refresh.
 */
package com.renvavan.cncnews.fragment;

import com.google.gson.Gson;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.RecomListResponseInfo;
import com.renvavan.cncnews.util.AppUtils;

/**
 * A page of the recommended topics: shows it and ends the pull indicators.
 */
class RecomListCallback implements AsyncCallback {
	final RecommendFragment fragment;
	final boolean isRefresh;

	RecomListCallback(RecommendFragment fragment, boolean isRefresh) {
		this.fragment = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onResponse(Object result) {
		// Both indicators are stopped before parsing, so a failed or empty answer still frees the
		// list for the next pull.
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		RecomListResponseInfo response = new Gson().fromJson(String.valueOf(result), RecomListResponseInfo.class);
		if (response != null && "000".equals(response.getHead().getResp_code())) {
			fragment.showNewsList(isRefresh, response);
			if (isRefresh) {
				fragment.listView.setRefreshTime(AppUtils.getChineseDateTime(fragment.context));
			}
		} else {
			fragment.showToast(fragment.context.getString(R.string.network_failed));
		}
	}
}
