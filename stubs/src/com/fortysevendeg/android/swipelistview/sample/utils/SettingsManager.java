package com.fortysevendeg.android.swipelistview.sample.utils;

import com.fortysevendeg.android.swipelistview.listview.SwipeListView;

/**
 * Stand-in for the settings of SwipeListView's sample (android-swipelistview, no registry serves
 * it): rows open to the left by 80 dp to show their delete button.
 */
public class SettingsManager {
    private static final SettingsManager settings = new SettingsManager();

    public static SettingsManager getInstance() {
        return settings;
    }

    /** The animation time (ms); 0: the list's own. */
    public long getSwipeAnimationTime() {
        return 0;
    }

    /** The swipe mode. */
    public int getSwipeMode() {
        return SwipeListView.SWIPE_MODE_LEFT;
    }

    /** The left offset (dp). */
    public float getSwipeOffsetLeft() {
        return 80;
    }

    /** The right offset (dp). */
    public float getSwipeOffsetRight() {
        return 80;
    }

    /** Whether a long press opens a row. */
    public boolean isSwipeOpenOnLongPress() {
        return false;
    }

    /** The left swipe's action: 0, reveal. */
    public int getSwipeActionLeft() {
        return 0;
    }

    /** The right swipe's action: 0, reveal. */
    public int getSwipeActionRight() {
        return 0;
    }
}
