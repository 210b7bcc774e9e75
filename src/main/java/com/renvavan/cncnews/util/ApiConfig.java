/*
 * Holds the application context and the refresh time the lists show.
 */
package com.renvavan.cncnews.util;

import android.content.Context;

/**
 * The application context for calls made outside a screen, and the refresh time the lists show.
 */
public class ApiConfig {
	/**
	 * Set by App.onCreate and null before it.
	 */
	public static Context context;

	/** Now, as the date and time of the last refresh (a page may answer after it has left its screen). */
	public static String getRefreshTime(Context context) {
		// The context is not used; the text is month-day and hour:minute in the default locale.
		return new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date());
	}
}
