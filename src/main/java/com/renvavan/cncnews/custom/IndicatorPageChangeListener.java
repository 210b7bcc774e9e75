/*
 * Installed by AutoScrollView.setupViews, it keeps the banner's state in step with the pager. On
 * each selected page it sets the turn direction and records currentIndex. It repaints every dot as
 * unselected and the current one as selected, stores lastIndex, and then tells the banner's
 * pageListener. turnTask reads the isForward and currentIndex values written here, so auto-scroll
 * depends on this listener being installed.
 */
package com.renvavan.cncnews.custom;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.renvavan.cncnews.R;

import io.vov.vitamio.utils.Log;

/**
 * viewpager切换监听
 * 
 */
class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
	final AutoScrollView scrollView;
	final LinearLayout indicatorLayout;

	IndicatorPageChangeListener(AutoScrollView view, LinearLayout layout) {
		this.scrollView = view;
		this.indicatorLayout = layout;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		System.out.println("");

	}

	@Override
	public void onPageSelected(int position) {
		// isForward is set true on the first page and false on the last. Pages between keep the
		// current value.
		if (position == 0) {
			scrollView.isForward = true;
		}
		// With a single page both checks hold and isForward ends false; turnTask never turns a
		// single page anyway.
		if (position == scrollView.items.size() - 1) {
			scrollView.isForward = false;
		}

		// turnTask steps from this value, so after a manual swipe auto-scroll continues from the
		// page the user chose.
		scrollView.currentIndex = position;
		Log.i("index selected=" + scrollView.currentIndex);
		// Expects one indicator child per adapter item, or getChildAt returns null here.
		for (int i = 0; i < scrollView.getAdapter().getCount(); i++) {
			View view = indicatorLayout.getChildAt(i);
			View icon = view.findViewById(R.id.indicator_item);
			icon.setBackgroundResource(R.drawable.pager_indicator_unselected);
		}
		View view = indicatorLayout.getChildAt(scrollView.lastIndex);
		View icon = view.findViewById(R.id.indicator_item);
		icon.setBackgroundResource(R.drawable.pager_indicator_unselected);

		view = indicatorLayout.getChildAt(scrollView.currentIndex);
		icon = view.findViewById(R.id.indicator_item);
		icon.setBackgroundResource(R.drawable.pager_indicator_selected);
		// Kept so the next selection knows which page was shown before.
		scrollView.lastIndex = scrollView.currentIndex;
		// The listener is told only after the indicators reflect the new page.
		if (scrollView.pageListener != null) {
			scrollView.pageListener.onPageChanged(scrollView.currentIndex);
		}

	}

}
