/*
 * Keeps the live screen in step with the swiped page: page 0 selects the Chinese tab and page 1
 * the other tab, and the first program of that tab plays. Scroll events are ignored.
 */
package com.renvavan.cncnews.module;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.renvavan.cncnews.asynchttp.requestbo.Live;

class LivePageChangeListener implements OnPageChangeListener {
    LivePageChangeListener(LiveTemplate template) {
        this.template = template;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        Live live;
        // Each case sets currentTab, the tab views' selected states and currentDisplay, which
        // LiveCallback and the refresh runnables reset and relabel. Indices other than 0 and 1
        // change nothing.
        switch (index) {
            case 0:
                template.currentTab = 0;
                template.chineseTabView.setSelected(true);
                template.otherTabView.setSelected(false);
                template.currentDisplay = template.chineseDisplay;
                // A null or empty list switches the tab without playing anything.
                if (template.chineseLives != null && !template.chineseLives.isEmpty()) {
                    live = template.chineseLives.get(0);
                    template.playLive(live);
                }
                break;
            case 1:
                template.currentTab = 1;
                template.chineseTabView.setSelected(false);
                template.otherTabView.setSelected(true);
                template.currentDisplay = template.otherDisplay;
                if (template.otherLives != null && !template.otherLives.isEmpty()) {
                    live = template.otherLives.get(0);
                    template.playLive(live);
                }
                break;
        }
    }

    final LiveTemplate template;
}
