package com.renvavan.cncnews.function.picture;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the four views of one list row so getView skips repeated findViewById lookups.
 */
class ViewHolder {
	ImageView thumbView;
	TextView titleView;
	TextView dateView;
	TextView commentView;
}
