/*
 * Follows one touch gesture at a time: a down records its Y, and the up measures the drag and,
 * depending on which end of the list is showing, starts a refresh or a page load. The flags
 * refreshing and loadingMore block repeats until the owner calls the matching stop method. That
 * stop method also hides the header again or puts the footer text back.
 */
package com.renvavan.cncnews.custom.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header and a load-more footer. Pulling the top of the list
 * down by more than 48 pixels and letting go asks the listener for a refresh; pulling its end up
 * the same way, or tapping the footer, asks for the next page. Each stays busy until its stop call.
 */
public class MyListView extends ListView implements View.OnClickListener {
	private final TextView header;
	private final TextView footer;
	private ListViewRefreshListener refreshListener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing;
	private boolean loadingMore;
	private String refreshTime = "";
	/**
	 * -1 means no down has been recorded, so an up without a down before it starts nothing.
	 */
	private float downY = -1;

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = label(context);
		header.setVisibility(View.GONE);
		addHeaderView(header, null, false);
		footer = label(context);
		footer.setText("查看更多");
		footer.setOnClickListener(this);
		addFooterView(footer, null, false);
	}

	private TextView label(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setPadding(0, 24, 0, 24);
		return label;
	}

	public void setRefreshListener(ListViewRefreshListener listener) {
		refreshListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Hiding the footer also removes it as a tap target, and startLoadMore checks the same
		// flag for pulls.
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void stopRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footer.setText("查看更多");
	}

	private void startRefresh() {
		if (pullRefreshEnable && !refreshing && refreshListener != null) {
			refreshing = true;
			// refreshTime is whatever setRefreshTime last stored, and is empty until then.
			header.setText("正在刷新... " + refreshTime);
			header.setVisibility(View.VISIBLE);
			refreshListener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (pullLoadEnable && !loadingMore && refreshListener != null) {
			loadingMore = true;
			footer.setText("正在加载...");
			refreshListener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
			float pulled = ev.getY() - downY;
			// The threshold comes from the footer's padding: with 24 pixels it is 2*24+1 = 49, so
			// a drag of 50 pixels triggers and one of 49 does not.
			int pull = 2 * footer.getPaddingTop() + 1;
			downY = -1;
			// The header sits at position 0, so this holds only while the top of the list is
			// showing.
			if (pulled > pull && getFirstVisiblePosition() == 0) {
				startRefresh();
			} else if (-pulled > pull && getLastVisiblePosition() >= getCount() - 1) {
				startLoadMore();
			}
		}
		// Every event still goes on to ListView, so normal scrolling keeps working.
		return super.onTouchEvent(ev);
	}
}
