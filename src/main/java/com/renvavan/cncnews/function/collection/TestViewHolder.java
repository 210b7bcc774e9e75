/*
 * Caches one CollectionTestAdapter row's views and is stored as that row's tag, together with the
 * adapter that created it.
 */
package com.renvavan.cncnews.function.collection;

import android.widget.Button;
import android.widget.TextView;

class TestViewHolder {
	TextView titleView;
	TextView dateView;
	TextView extraView;
	Button deleteButton;
	final CollectionTestAdapter owner;

	TestViewHolder(CollectionTestAdapter adapter) {
		this.owner = adapter;
	}
}
