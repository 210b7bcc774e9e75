/*
 * A tap on any cell opens the same PictureGridContentActivity; position, id and the tapped view
 * are not read.
 */
package com.renvavan.cncnews.function.picture;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the picture news grid.
 */
class ViewItemClickListener implements AdapterView.OnItemClickListener {
	final PictureGridViewActivity activity;

	ViewItemClickListener(PictureGridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, PictureGridContentActivity.class));
	}
}
