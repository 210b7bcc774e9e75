/*
 * Advances the pager on a timer: startAutoScroll schedules the scroll task after interval, and
 * each run moves one page on, wrapping to the first, then schedules itself again. Once started,
 * the loop keeps going on its own.
 */
package com.renvavan.cncnews.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once startAutoScroll is called, turns to its next page every interval, from
 * the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {
	private long interval;

	private final Runnable scroll = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				// With 3 pages, page 2 gives (2 + 1) % 3 = 0, the first page; with 0 or 1 page
				// nothing moves, but the task still reposts.
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
			}
			postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		// Removing the pending task first keeps repeated calls from running several loops at once.
		removeCallbacks(scroll);
		postDelayed(scroll, interval);
	}
}
