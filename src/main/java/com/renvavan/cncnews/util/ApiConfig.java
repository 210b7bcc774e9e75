package com.renvavan.cncnews.util;

import android.content.Context;

/**
 * The application context for calls made outside a screen, and the refresh time the lists show.
 */
public class ApiConfig {
	public static Context context;
	public static Context appContext;

	/** Now, as the date and time of the last refresh. */
	public static String getRefreshTime(Context context) {
		return android.text.format.DateUtils.formatDateTime(context, System.currentTimeMillis(),
				android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME);
	}
}
