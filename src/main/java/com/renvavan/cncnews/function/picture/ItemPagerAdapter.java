/*
 * Subclass of ViewPagerAdapter with no behavior of its own; the one-argument form gives the base a
 * null activity.
 */
package com.renvavan.cncnews.function.picture;

import android.widget.ImageView;

import com.renvavan.cncnews.ViewPagerAdapter;

import java.util.List;

/**
 * One page per image of the set.
 */
class ItemPagerAdapter extends ViewPagerAdapter {

	ItemPagerAdapter(PictureGridContentItemActivity activity, List<ImageView> views) {
		super(activity, views);
	}

	/**
	 * LayoutPagerAdapter builds through this form.
	 */
	ItemPagerAdapter(List<ImageView> views) {
		super(null, views);
	}
}
