/*
 * Reads the fragment's subitems and titleView on each page change; the position must be a valid
 * index into subitems.
 */
package com.renvavan.cncnews.fragment;

import com.renvavan.cncnews.custom.PageChangeListener;

/**
 * Shows the title of the banner page turned to.
 */
class BannerPageListener implements PageChangeListener {
	final RecommendFragment fragment;

	BannerPageListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageChanged(int position) {
		fragment.titleView.setText(fragment.subitems.get(position).getTitle());
	}
}
