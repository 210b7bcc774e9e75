/*
 * Caches one CollectionListAdapter row's views and is stored as that row's tag, so recycled rows
 * skip findViewById.
 */
package com.renvavan.cncnews.function.collection;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView titleView;
	TextView sourceView;
	ImageView imageView;
	TextView contentView;
	TextView dateView;
	Button deleteButton;
}
