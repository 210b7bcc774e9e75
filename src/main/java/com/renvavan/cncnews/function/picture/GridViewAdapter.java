/*
 * Backs a grid with one cell per string in titles, each drawn as a bare TextView. With one title,
 * the grid has one cell.
 */
package com.renvavan.cncnews.function.picture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The picture screens the grid leads to: the picture news grid.
 */
class GridViewAdapter extends BaseAdapter {
	final PictureGridViewActivity activity;
	final String[] titles = { "图片新闻" };

	GridViewAdapter(PictureGridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		// The index serves as the id, since titles is a fixed final array.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is, so it must be a TextView made here or the cast throws.
		TextView view = convertView == null ? new TextView(activity) : (TextView) convertView;
		view.setText(titles[position]);
		return view;
	}
}
