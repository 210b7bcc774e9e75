/*
 * Caches one SwipeCollectionAdapter row's views and is stored as that row's tag.
 */
package com.renvavan.cncnews.function.collection;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SwipeViewHolder {

	ImageView imageView;
	TextView titleView;
	TextView dateView;
	Button deleteButton;
}
