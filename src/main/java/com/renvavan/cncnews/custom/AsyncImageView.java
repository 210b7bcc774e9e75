/*
 * ImageView that sets an optional placeholder at once and then fetches the image on a new thread.
 * AppUtils.loadCachedDrawable is called with the view's context, and the drawable is posted back
 * so setImageDrawable runs on the view's thread.
 */
package com.renvavan.cncnews.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renvavan.cncnews.util.AppUtils;

/**
 * An ImageView that shows a placeholder, then the image loaded off the UI thread through the
 * app's disk cache (AppUtils.loadCachedDrawable).
 */
public class AsyncImageView extends ImageView {
	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** placeholderRes -1: no placeholder. */
	public void loadImage(final String url, int placeholderRes, final int sampleSize) {
		if (placeholderRes != -1) {
			// The placeholder is a background, so the loaded image is drawn over it rather than
			// replacing it.
			setBackgroundResource(placeholderRes);
		}
		// Each call starts its own thread, so two quick calls may finish out of order and leave
		// the earlier url's image showing.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Drawable drawable = AppUtils.loadCachedDrawable(getContext(), url, sampleSize);
				// A null result leaves the placeholder showing; nothing retries.
				if (drawable != null) {
					post(new Runnable() {
						@Override
						public void run() {
							setImageDrawable(drawable);
						}
					});
				}
			}
		}).start();
	}
}
