/*
 * Parses the answer into the banner holder; only the result code "000" shows the banner, and
 * anything else shows a network toast. Either way the fragment then loads the column ads, so a
 * failed banner does not stop the rest of the page.
 */
package com.renvavan.cncnews.fragment;

import com.google.gson.Gson;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.RecomImagesResponseInfo;

/**
 * The banner's answer: shows the banner, then goes on to the column ads and the list.
 */
class RecomImagesCallback implements AsyncCallback {
	final RecommendFragment fragment;

	RecomImagesCallback(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object result) {
		RecomImagesResponseInfo response = new Gson().fromJson(String.valueOf(result), RecomImagesResponseInfo.class);
		if (response != null && "000".equals(response.getHead().getResp_code())) {
			fragment.showBanner(response);
		} else {
			fragment.showToast(fragment.context.getString(R.string.network_failed));
		}
		fragment.loadColumnAds();
	}
}
