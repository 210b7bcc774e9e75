/*
 * When a removal animation ends, deletes the entry at position from the test adapter's list and
 * refreshes it; start and repeat events are ignored.
 */
package com.renvavan.cncnews.function.collection;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 移除某个收藏项时候的动画
 *
 */
class RemoveAnimationListener implements AnimationListener {
	int position;
	CollectionTestAdapter adapter;

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 数据源删除数据，同时删除界面中该View，做到无缝连接
		adapter.data.remove(position);
		adapter.notifyDataSetChanged();
	}

}
