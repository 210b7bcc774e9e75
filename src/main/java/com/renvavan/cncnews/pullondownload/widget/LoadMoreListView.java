/*
 * A ListView with a centred "load more" footer row. The observer it registers on each adapter
 * shows the footer only while the adapter has rows. The observer also resets page to 1 when the
 * adapter empties. TotiPotentListView reads and advances page and sets the footer's click
 * listener.
 */
package com.renvavan.cncnews.pullondownload.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvavan.cncnews.R;

/**
 * The list inside a TotiPotentListView, with a "load more" row at its end. It keeps the number of
 * the last page shown, back to 1 whenever its adapter is emptied.
 */
public class LoadMoreListView extends ListView {
	/**
	 * The last page shown; TotiPotentListView increments it before loading, so the first "load
	 * more" asks for page 2.
	 */
	int page = 1;
	final TextView footer;

	public LoadMoreListView(Context context) {
		super(context);
		footer = new TextView(context);
		footer.setText(R.string.load_more);
		footer.setPadding(0, 24, 0, 24);
		footer.setGravity(android.view.Gravity.CENTER);
		footer.setVisibility(View.GONE);
		// The footer is added before any adapter is set, which older platform versions require.
		addFooterView(footer);
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		super.setAdapter(adapter);
		// A new observer is registered on each adapter passed in.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				// An adapter emptied for a new search sets page back to 1, so the next "load more"
				// asks for page 2 again.
				if (adapter.getCount() == 0) {
					page = 1;
				}
				footer.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
			}
		});
	}
}
