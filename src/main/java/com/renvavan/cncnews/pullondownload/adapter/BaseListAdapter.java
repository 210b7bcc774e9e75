/*
 * A BaseAdapter holding its rows in one shared list. Subclasses supply the rest of the adapter
 * methods. setData replaces or extends the rows and redraws.
 */
package com.renvavan.cncnews.pullondownload.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over rows of any type, for the paged lists.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	public Context context;
	public List<Object> data = new ArrayList<Object>();
	/** The same rows, under the name the search adapter uses. */
	public final List<Object> dataList = data;

	/** Adds the rows after the ones shown (append), or shows only them; then redraws. */
	public void setData(List<Object> rows, boolean append) {
		if (!append) {
			// With 10 rows shown, append adds 5 to make 15; without append the list ends with just
			// the 5.
			data.clear();
		}
		data.addAll(rows);
		notifyDataSetChanged();
	}

	public List<Object> getData() {
		return data;
	}
}
