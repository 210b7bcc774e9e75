/*
 * Passes the views to ItemPagerAdapter's constructor that takes no activity.
 */
package com.renvavan.cncnews.function.picture;

import android.widget.ImageView;

import java.util.List;

/**
 * One page per image of the set view.
 */
class LayoutPagerAdapter extends ItemPagerAdapter {
	LayoutPagerAdapter(PictureGridContentItemLinearLayout layout, List<ImageView> views) {
		super(views);
	}
}
