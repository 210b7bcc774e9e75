package com.renvavan.cncnews.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Makes sure the image loader is set up for the context before a view shows images with it.
 */
public class ContextInitializer {
	/**
	 * Initialises the image loader with defaults only if App.onCreate has not yet done so, using
	 * the application context.
	 */
	public ContextInitializer(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}
}
