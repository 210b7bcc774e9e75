/*
 * Bound to one news row when the row is drawn; its tap calls the fragment's openDetail with that
 * row's type and id, as the banner's listener does for images.
 */
package com.renvavan.cncnews.fragment;

import android.view.View;

import com.renvavan.cncnews.entity.RecomListResponseInfo;

/**
 * Opens the detail of a recommended news.
 */
class NewsItemClickListener implements View.OnClickListener {
	final RecommendFragment fragment;
	final RecomListResponseInfo.BodyEntity.NewsSetEntity item;

	NewsItemClickListener(RecommendFragment fragment, RecomListResponseInfo.BodyEntity.NewsSetEntity item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		fragment.openDetail(item.getType(), item.getId());
	}
}
