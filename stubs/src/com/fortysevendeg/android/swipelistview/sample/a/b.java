package com.fortysevendeg.android.swipelistview.sample.a;

import com.fortysevendeg.android.swipelistview.listview.SwipeListView;

/**
 * Stand-in for the settings of SwipeListView's sample (android-swipelistview, no registry serves
 * it): rows open to the left by 80 dp to show their delete button.
 */
public class b {
    private static final b settings = new b();

    public static b a() {
        return settings;
    }

    /** The animation time (ms); 0: the list's own. */
    public long b() {
        return 0;
    }

    /** The swipe mode. */
    public int c() {
        return SwipeListView.SWIPE_MODE_LEFT;
    }

    /** The left offset (dp). */
    public float d() {
        return 80;
    }

    /** The right offset (dp). */
    public float e() {
        return 80;
    }

    /** Whether a long press opens a row. */
    public boolean f() {
        return false;
    }

    /** The left swipe's action: 0, reveal. */
    public int g() {
        return 0;
    }

    /** The right swipe's action: 0, reveal. */
    public int h() {
        return 0;
    }
}
