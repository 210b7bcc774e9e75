/*
 * Reads the SearhKeyword at the tapped row from the AdapterView itself and opens
 * PictureGridContentItemActivity with that news' id as the "id" extra.
 */
package com.renvavan.cncnews.function.picture;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

/**
 * Opens the tapped picture news' set.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final PictureGridContentActivity activity;
	final Context context;

	ItemClickListener(PictureGridContentActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every row must hold a SearhKeyword or the cast throws.
		SearhKeyword news = (SearhKeyword) parent.getItemAtPosition(position);
		Intent intent = new Intent(context, PictureGridContentItemActivity.class);
		// Prefixing "" turns the id into a String whatever its type, so an id of 123 is sent as
		// "123".
		intent.putExtra("id", "" + news.getId());
		activity.startActivity(intent);
	}
}
