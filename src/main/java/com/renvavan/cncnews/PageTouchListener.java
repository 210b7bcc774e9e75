/*
 * Watches raw touches on the guide pager.
 */
package com.renvavan.cncnews;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch that ends on the last guide page goes on to the main screen, once.
 */
class PageTouchListener implements View.OnTouchListener {

    final CncnewsPageActivity activity;

    PageTouchListener(CncnewsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && activity.isReady
                && activity.viewPager.getCurrentItem() == activity.pageViews.size() - 1) {
            // isReady is cleared before goToMain, so a second ACTION_UP cannot start the main
            // screen again.
            activity.isReady = false;
            activity.goToMain();
        }
        // Returning false leaves the touch to the pager, so swiping keeps working.
        return false;
    }
}
