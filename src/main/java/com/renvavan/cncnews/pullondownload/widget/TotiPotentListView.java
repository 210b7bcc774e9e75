/*
 * Stacks a LoadMoreListView and a centred empty text in one frame. Clicking the list's "load more"
 * row runs loadMore, which acts only in mode 1 with a load listener set. loadMore hides the empty
 * text, calls onLoadMore, then loads the next page on the UI thread and hands the rows to
 * onDataLoaded. showEmpty reveals the empty text, and a later load hides it.
 */
package com.renvavan.cncnews.pullondownload.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A paged list: a LoadMoreListView whose "load more" row (mode 1) asks the load listener for the
 * next page, and an empty text shown when a search finds nothing.
 */
public class TotiPotentListView extends FrameLayout {
	private final LoadMoreListView listView;
	private final TextView emptyText;
	private ListLoadListener loadListener;
	private int mode;

	public TotiPotentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new LoadMoreListView(context);
		addView(listView);
		emptyText = new TextView(context);
		emptyText.setGravity(Gravity.CENTER);
		emptyText.setVisibility(View.GONE);
		addView(emptyText);
		// footer is the package-visible row LoadMoreListView adds, so its clicks land here.
		listView.footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
	}

	public void setLoadListener(ListLoadListener listener) {
		loadListener = listener;
	}

	public LoadMoreListView getListView() {
		return listView;
	}

	public void setEmptyText(String text) {
		emptyText.setText(text);
	}

	/** 1: the "load more" row loads the next page. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void showEmpty() {
		emptyText.setVisibility(View.VISIBLE);
	}

	private void loadMore() {
		if (mode == 1 && loadListener != null) {
			emptyText.setVisibility(View.GONE);
			loadListener.onLoadMore();
			// The page is advanced before the call, so with page at 1 this loads page 2; the load
			// runs synchronously on the UI thread.
			loadListener.onDataLoaded(loadListener.loadPage(++listView.page));
		}
	}
}
