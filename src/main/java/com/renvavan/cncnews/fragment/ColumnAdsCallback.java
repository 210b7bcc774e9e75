/*
 * Parses the answer only when its text is not blank. It then always calls the fragment with the
 * Gson instance, the parsed holder (null when the answer was blank) and the raw answer.
 */
package com.renvavan.cncnews.fragment;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;

/**
 * The column ads' answer, read for its head and handed on whole; a blank answer hands on none.
 */
class ColumnAdsCallback implements AsyncCallback {
	final RecommendFragment fragment;

	ColumnAdsCallback(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object object) {
		Gson gson = new Gson();
		ResSponseObj<Object> resInfo = null;
		if (!StringUtils.isBlank(String.valueOf(object))) {
			resInfo = gson.fromJson(String.valueOf(object), ResSponseObj.class);
		}
		fragment.onColumnAdsLoaded(gson, resInfo, object);
	}
}
