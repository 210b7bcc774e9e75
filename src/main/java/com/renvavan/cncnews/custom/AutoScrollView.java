/*
 * ViewPager that turns its pages on a timer. turnTask moves one page in the direction given by
 * isForward and reposts itself every interval. IndicatorPageChangeListener flips that direction at
 * the ends, writes currentIndex and repaints the indicator dots. setupViews must run first,
 * because it sets the views, interval and adapter and starts the timer. The handler keeps
 * reposting until stopAutoScroll removes the task.
 */
package com.renvavan.cncnews.custom;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages of views that turn by themselves every interval, forward to the last page and
 * back to the first, with one indicator per page.
 */
public class AutoScrollView extends ViewPager {
	boolean isForward = true;
	List<View> items = new ArrayList<View>();
	int currentIndex = 0;
	int lastIndex = 0;
	PageChangeListener pageListener;
	private int interval;
	/**
	 * Bound to the looper of the thread that builds the view, which is where turnTask runs.
	 */
	private final Handler handler = new Handler();
	private final Runnable turnTask = new Runnable() {
		@Override
		public void run() {
			// With zero or one page, the task only reschedules itself.
			if (items.size() > 1) {
				// With 3 pages the pager goes 0→1→2, the listener sets isForward false at 2, then
				// it goes 2→1→0, and at 0 it turns forward again.
				setCurrentItem(isForward ? currentIndex + 1 : currentIndex - 1);
			}
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only stores the app's own listener. The pager's real listener is installed in setupViews and
	 * forwards page changes to it.
	 */
	public void setOnPageChangeListener(PageChangeListener listener) {
		pageListener = listener;
	}

	/** Shows the views as pages, one indicator each in the indicator layout, and starts turning. */
	public void setupViews(Context context, List<View> views, int interval, LinearLayout indicators) {
		this.items = views;
		this.interval = interval;
		indicators.removeAllViews();
		for (int i = 0; i < views.size(); i++) {
			View indicator = LayoutInflater.from(context).inflate(R.layout.banner_indicator, indicators, false);
			indicator.findViewById(R.id.indicator_item).setBackgroundResource(
					i == 0 ? R.drawable.pager_indicator_selected : R.drawable.pager_indicator_unselected);
			indicators.addView(indicator);
		}
		// Resets the index state before setAdapter, so it matches page 0, which the new adapter
		// shows first.
		resetBanner();
		setAdapter(new ViewPagerAdapter(context, views));
		// super is called because this class's own overload only stores pageListener; this
		// replaces any earlier pager listener.
		super.setOnPageChangeListener(new IndicatorPageChangeListener(this, indicators));
		startAutoScroll();
	}

	/** Back to the first page, turning forward. */
	public void resetBanner() {
		isForward = true;
		currentIndex = 0;
		lastIndex = 0;
	}

	public void startAutoScroll() {
		// Removing first keeps a single pending turn, so repeated starts do not speed up the pace.
		handler.removeCallbacks(turnTask);
		handler.postDelayed(turnTask, interval);
	}

	public void stopAutoScroll() {
		handler.removeCallbacks(turnTask);
	}
}
