/*
 * Registered on the guide pager. Only page selection matters; scrolling is ignored.
 */
package com.renvavan.cncnews;

import android.support.v4.view.ViewPager;

/**
 * Highlights the dot of the guide page shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final CncnewsPageActivity activity;

    PageChangeListener(CncnewsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // If dotViews is not built yet, a selection changes nothing.
        if (activity.dotViews == null) {
            return;
        }
        // Exactly one dot is highlighted. With 3 dots and page 1 selected, dots 0 and 2 get the
        // plain drawable.
        for (int i = 0; i < activity.dotViews.length; i++) {
            activity.dotViews[i].setBackgroundResource(i == position
                    ? R.drawable.page_indicator_highlight : R.drawable.page_indicator);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
