/*
 * Holds the context and the row list that subclasses draw; setData swaps in the caller's own list
 * without copying it, and does not ask the view to redraw.
 */
package com.renvavan.cncnews.custom.listview;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over a list of rows of type T; subclasses draw the rows.
 */
public abstract class DataListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected ArrayList<T> data = new ArrayList<T>();

	public DataListAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<T> data) {
		this.data = data;
	}
}
