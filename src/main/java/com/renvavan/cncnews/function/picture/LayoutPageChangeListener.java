/*
 * Writes each newly selected zero-based page index into the layout's position field. No other page
 * event is handled.
 */
package com.renvavan.cncnews.function.picture;

import android.support.v4.view.ViewPager;

/**
 * Keeps the index of the image shown in the set view's position.
 */
class LayoutPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final PictureGridContentItemLinearLayout layout;

	LayoutPageChangeListener(PictureGridContentItemLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onPageSelected(int position) {
		layout.position = position;
	}
}
