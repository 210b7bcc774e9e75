package com.renvavan.cncnews.module;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener
{
    final VideoTemplate template;

    ListScrollListener(VideoTemplate template) {
        this.template = template;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    /**
     * Fling falls to default. When
     * idle, the ad shows unless the "ad" preference is true. Touch scrolling hides it and sets the
     * adapter to fullscreen.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch (scrollState)
        {
            default:
                return;
            case SCROLL_STATE_IDLE:
                if (!this.template.userInfoPrefs.getBoolean("ad", false))
                    this.template.mainActivity.setAdVisible(true);
                return;
            case SCROLL_STATE_TOUCH_SCROLL:
                this.template.adapter.setFullscreen(true);
                this.template.mainActivity.setAdVisible(false);
        }
    }
}
