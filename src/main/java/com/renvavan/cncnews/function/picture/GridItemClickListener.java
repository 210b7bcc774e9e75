/*
 * Maps a tap on the embedded grid to the SearhKeyword at that position in its own items list, and
 * passes that news' id to the layout's showItemLayout.
 */
package com.renvavan.cncnews.function.picture;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tapped picture news' set in place of the embedded grid.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final PictureGridContentLinearLayout layout;
	final Context context;
	private List<Object> items = new ArrayList<Object>();

	GridItemClickListener(PictureGridContentLinearLayout layout, Context context) {
		this.layout = layout;
		this.context = context;
	}

	/**
	 * GridLoadCallback passes the layout's pictures list itself, so pages appended to it later are
	 * visible here too.
	 */
	void setItems(List<Object> items) {
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes items, not the adapter, so both must hold the same list. Every item
		// must be a SearhKeyword or the cast throws.
		layout.showItemLayout(layout.activity, ((SearhKeyword) items.get(position)).getId());
	}
}
