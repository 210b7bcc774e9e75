/*
 * Reveals a row's delete button when touch-down and touch-up lie more than 20 pixels apart
 * horizontally. The coordinates and the revealed button are kept on the adapter, so the next
 * touch-down on any row hides that button again.
 */
package com.renvavan.cncnews.function.collection;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 左右侧滑手势监听
 */
class SwipeTouchListener implements OnTouchListener {
	final CollectionListAdapter owner;

	SwipeTouchListener(CollectionListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		ViewHolder holder = (ViewHolder) v.getTag();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.touchDownX = event.getX();
			if (owner.deleteButton != null) {
				owner.deleteButton.setVisibility(View.GONE);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.touchUpX = event.getX();

			if (holder.deleteButton != null) {
				if (Math.abs(owner.touchDownX - owner.touchUpX) > 20) {
					holder.deleteButton.setVisibility(View.VISIBLE);
					owner.deleteButton = holder.deleteButton;
				}
			}
		}
		// Returning false leaves the event to the list as well.
		return false;
	}
}
