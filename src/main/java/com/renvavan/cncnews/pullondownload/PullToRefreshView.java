/*
 * Wraps the list from its layout between a hidden header line and footer line.
 * onInterceptTouchEvent watches each gesture and takes it over once it moves past the touch slop
 * toward a free end. onTouchEvent then decides on release whether the pull went far enough. A
 * qualifying pull shows the line and calls the listener, and the line stays visible until the
 * matching complete method hides it. While a line is visible, no new pull that way starts.
 */
package com.renvavan.cncnews.pullondownload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvavan.cncnews.R;

/**
 * Holds a list (its child in the layout). Pulled down at the list's top it refreshes through the
 * header listener, pulled up at the list's end it loads more through the footer listener; each
 * shows a line until its complete call.
 */
public class PullToRefreshView extends LinearLayout {
	private final int touchSlop;
	/**
	 * 60 dp in pixels: at density 2 a pull must exceed 120 px.
	 */
	private final int pullDistance;
	private TextView headerView;
	private TextView footerView;
	private AdapterView<?> listView;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	/**
	 * The y of the last down event; both the start and the release are measured from it.
	 */
	private float downY;
	/** 1 while pulling down at the top, -1 while pulling up at the end, else 0 */
	private int pulling;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Read before the header is inserted, while the list from the layout is still child 0.
		listView = (AdapterView<?>) getChildAt(0);
		headerView = line();
		// The header goes above the list at index 0 and the footer below it at the end.
		addView(headerView, 0);
		footerView = line();
		addView(footerView);
	}

	private TextView line() {
		TextView view = new TextView(getContext());
		view.setText(R.string.text_loading);
		view.setVisibility(GONE);
		return view;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void onHeaderRefreshComplete() {
		headerView.setVisibility(GONE);
	}

	public void onFooterRefreshComplete() {
		footerView.setVisibility(GONE);
	}

	private boolean atTop() {
		View first = listView.getChildAt(0);
		// An empty list has no first child and counts as being at the top.
		return first == null || (listView.getFirstVisiblePosition() == 0 && first.getTop() >= 0);
	}

	private boolean atEnd() {
		View last = listView.getChildAt(listView.getChildCount() - 1);
		// An empty list also counts as being at its end, so either pull works on it.
		return last == null || (listView.getLastVisiblePosition() == listView.getCount() - 1
				&& last.getBottom() <= listView.getHeight());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			// Each gesture starts undecided.
			pulling = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = event.getY() - downY;
			// A visible header means a refresh is running, so no new one starts until
			// onHeaderRefreshComplete.
			if (dy > touchSlop && atTop() && headerView.getVisibility() == GONE) {
				pulling = 1;
			} else if (dy < -touchSlop && atEnd() && footerView.getVisibility() == GONE) {
				pulling = -1;
			}
		}
		// Returning true takes the rest of the gesture away from the list and sends it to
		// onTouchEvent.
		return pulling != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && pulling != 0) {
			float dy = event.getY() - downY;
			// With a 120 px threshold, releasing 150 px below the down point refreshes, while
			// releasing at 100 px does nothing and the gesture simply ends.
			if (pulling > 0 && dy > pullDistance && headerListener != null) {
				headerView.setVisibility(VISIBLE);
				headerListener.onHeaderRefresh(this);
			} else if (pulling < 0 && -dy > pullDistance && footerListener != null) {
				footerView.setVisibility(VISIBLE);
				footerListener.onFooterRefresh(this);
			}
			// Cleared on every release so the next gesture starts fresh.
			pulling = 0;
		}
		// Always true, so this view keeps getting the gesture it took over.
		return true;
	}
}
