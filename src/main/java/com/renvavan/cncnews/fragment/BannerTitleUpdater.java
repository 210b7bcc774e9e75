package com.renvavan.cncnews.fragment;

import com.renvavan.cncnews.custom.PageChangeListener;

class BannerTitleUpdater implements PageChangeListener {
	final RecommendFragment fragment;
	
	BannerTitleUpdater(RecommendFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onPageChanged(int position) {
		// position must be a valid index into subitems, which showBanner sets.
		fragment.titleView.setText(fragment.subitems.get(position).getTitle());
	}
}
