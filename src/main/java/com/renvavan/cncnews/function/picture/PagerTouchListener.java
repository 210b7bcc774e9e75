/*
 * Returns false for every event, so this listener never consumes a touch and the pager's own
 * paging always runs.
 */
package com.renvavan.cncnews.function.picture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves every touch to the pager.
 */
class PagerTouchListener implements View.OnTouchListener {
	final PictureGridContentItemActivity activity;

	PagerTouchListener(PictureGridContentItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
