/*
 * A two-column grid above a hidden "loading" line that loads pages through a PullLoadListener.
 * Each load runs getPageData on a new thread, then posts back to the UI thread to hide the line,
 * record the page and hand the rows on. refresh(true) calls onRefresh and starts over from page 1.
 * Scrolling to the last item and stopping loads the next page, unless a load is running or the
 * last page came back empty. A listener must be set before the first load.
 */
package com.renvavan.cncnews.pullondownload.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvavan.cncnews.R;

import java.util.List;

/**
 * A grid that loads its pages through a PullLoadListener: page 1 on refresh, the next page when
 * the user scrolls to its end, until a page comes back empty.
 */
public class TotiPotentGridView extends LinearLayout implements AbsListView.OnScrollListener {
	private final GridView gridView;
	private final TextView footerView;
	private PullLoadListener listener;
	/**
	 * The last page that answered, 0 before any.
	 */
	private int page = 0;
	private boolean loading = false;
	/**
	 * false once a page comes back null or empty; only refresh(true) sets it back.
	 */
	private boolean hasMore = true;

	public TotiPotentGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		gridView = new GridView(context);
		gridView.setNumColumns(2);
		gridView.setOnScrollListener(this);
		// Height 0 with weight 1 lets the grid take all the space the footer line leaves.
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = new TextView(context);
		footerView.setText(R.string.text_loading);
		footerView.setVisibility(GONE);
		addView(footerView);
	}

	public TotiPotentGridView(Context context) {
		this(context, null);
	}

	public void setPullLoadListener(PullLoadListener listener) {
		this.listener = listener;
	}

	public GridView getGridView() {
		return gridView;
	}

	/** Loads the next page; from page 1, after the listener's onRefresh, when clear is true. */
	public void refresh(boolean clear) {
		if (clear) {
			page = 0;
			hasMore = true;
			listener.onRefresh();
		}
		// After a refresh page is 0, so this loads page 1; without clear, with page at 3, it loads
		// page 4.
		loadPage(page + 1);
	}

	private void loadPage(final int next) {
		loading = true;
		footerView.setVisibility(VISIBLE);
		// A new thread for each load, so getPageData must not touch views.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<Object> datas = listener.getPageData(next);
				// The answer is posted back to the UI thread, where the fields and onDataLoaded
				// are used.
				post(new Runnable() {
					@Override
					public void run() {
						loading = false;
						footerView.setVisibility(GONE);
						// page moves only when the answer arrives, so a page that is still loading
						// is not counted.
						page = next;
						hasMore = datas != null && !datas.isEmpty();
						listener.onDataLoaded(datas);
					}
				});
			}
		}).start();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires when scrolling stops: with 20 items and the last visible position at 19, page + 1
		// is loaded.
		if (scrollState == SCROLL_STATE_IDLE && !loading && hasMore
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			loadPage(page + 1);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
