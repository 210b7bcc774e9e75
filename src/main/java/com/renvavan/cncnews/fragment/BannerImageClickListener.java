/*
 * Captures the fragment and one banner entry when created, so each image's tap opens its own news
 * through openDetail with that entry's type and id.
 */
package com.renvavan.cncnews.fragment;

import android.view.View;

import com.renvavan.cncnews.entity.RecomImagesResponseInfo;

/**
 * Opens the detail of a banner image's news.
 */
class BannerImageClickListener implements View.OnClickListener {
	final RecommendFragment fragment;
	final RecomImagesResponseInfo.BodyEntity.SubitemsEntity item;

	BannerImageClickListener(RecommendFragment fragment, RecomImagesResponseInfo.BodyEntity.SubitemsEntity item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		fragment.openDetail(item.getType(), item.getId());
	}
}
