package com.fortysevendeg.android.swipelistview.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for 47 Degrees' SwipeListView (android-swipelistview), which no registry serves: a plain
 * ListView whose rows open on a horizontal swipe. A row's last child is its front view; opening
 * slides it aside by the offset (px) and shows the views behind it, which the row's layout makes
 * invisible: until then the front covers them, and they neither show nor take touches, so a swipe
 * anywhere on a closed row reaches the list. The swipe actions, animation
 * time and long-press opening are kept but not used: a swipe always reveals, at once.
 */
public class SwipeListView extends ListView {
    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_RIGHT = 2;
    public static final int SWIPE_MODE_LEFT = 3;

    private SwipeListViewListener listener;
    private int swipeMode = SWIPE_MODE_BOTH;
    private int actionLeft, actionRight;
    private float offsetLeft, offsetRight;
    private long animationTime;
    private boolean openOnLongPress;
    private final List<Integer> opened = new ArrayList<Integer>();
    private float downX;
    private int downPosition = INVALID_POSITION;

    /**
     * This stub does not read the swipe attributes in attrs, unlike the real SwipeListView, which
     * takes its mode, offsets and front and back view ids from them.
     */
    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener. */
    public void setSwipeListViewListener(SwipeListViewListener listener) {
        this.listener = listener;
    }

    /** The swipe mode: SWIPE_MODE_*. */
    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    /** The action of a left swipe. */
    public void setSwipeActionLeft(int actionLeft) {
        this.actionLeft = actionLeft;
    }

    /** The action of a right swipe. */
    public void setSwipeActionRight(int actionRight) {
        this.actionRight = actionRight;
    }

    /** How far (px) a left swipe slides the front view. */
    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    /** How far (px) a right swipe slides the front view. */
    public void setOffsetRight(float offsetRight) {
        this.offsetRight = offsetRight;
    }

    /** The animation time (ms). */
    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    /** Whether a long press opens a row. */
    public void setSwipeOpenOnLongPress(boolean openOnLongPress) {
        this.openOnLongPress = openOnLongPress;
    }

    /** Closes the open rows. */
    public void closeOpenedItems() {
        for (int c = 0; c < getChildCount(); c++) {
            front(getChildAt(c)).setTranslationX(0);
            back(getChildAt(c), INVISIBLE);
        }
        opened.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downPosition != INVALID_POSITION) {
            float dx = ev.getX() - downX;
            boolean toRight = dx > 0;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && (swipeMode == SWIPE_MODE_BOTH || swipeMode == (toRight ? SWIPE_MODE_RIGHT : SWIPE_MODE_LEFT))
                    && !opened.contains(downPosition)) {
                if (listener != null) {
                    listener.onStartOpen(downPosition, toRight);
                }
                View row = getChildAt(downPosition - getFirstVisiblePosition());
                front(row).setTranslationX(toRight ? offsetRight : -offsetLeft);
                back(row, VISIBLE);
                opened.add(downPosition);
            }
        }
        return super.onTouchEvent(ev);
    }

    /** Shows or hides the views behind the row's front view. */
    private static void back(View row, int visibility) {
        for (int c = 0; row instanceof ViewGroup && c < ((ViewGroup) row).getChildCount() - 1; c++) {
            ((ViewGroup) row).getChildAt(c).setVisibility(visibility);
        }
    }

    /**
     * This stub finds the front and back by child order, while the real list looks them up by the
     * ids its attributes name.
     */
    private static View front(View row) {
        return row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1) : row;
    }
}
