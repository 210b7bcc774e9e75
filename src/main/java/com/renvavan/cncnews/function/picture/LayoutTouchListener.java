/*
 * Returns false for every event, so this listener never consumes a touch and the view's own
 * handling always runs.
 */
package com.renvavan.cncnews.function.picture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves every touch to the set view's pager.
 */
class LayoutTouchListener implements View.OnTouchListener {
	final PictureGridContentItemLinearLayout layout;

	LayoutTouchListener(PictureGridContentItemLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
