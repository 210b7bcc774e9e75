/*
 * From a down until an up or cancel, the pager's parent is told not to intercept; returning false
 * lets the pager still handle each event itself.
 */
package com.renvavan.cncnews.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * On a pager inside a row of the list: keeps the list from taking the pager's swipes.
 */
class RecommendTouchListener implements View.OnTouchListener {
	final RecommendFragment fragment;

	RecommendTouchListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
				&& event.getAction() != MotionEvent.ACTION_CANCEL);
		return false;
	}
}
