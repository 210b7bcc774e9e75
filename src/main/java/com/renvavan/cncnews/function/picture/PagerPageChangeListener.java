/*
 * Writes each newly selected zero-based page index into the activity's currentIndex through set;
 * the other page events keep SimpleOnPageChangeListener's empty bodies.
 */
package com.renvavan.cncnews.function.picture;

import android.support.v4.view.ViewPager;

/**
 * Keeps the index of the image shown in the activity's currentIndex.
 */
class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final PictureGridContentItemActivity activity;

	PagerPageChangeListener(PictureGridContentItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex.set(position);
	}
}
