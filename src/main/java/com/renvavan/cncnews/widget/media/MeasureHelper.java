/*
 * Holds the two aspect modes IjkVideoView switches between and maps each to its display string;
 * any value other than AR_MATCH_PARENT gets the fit-parent text.
 */
package com.renvavan.cncnews.widget.media;

import android.content.Context;

import com.renvavan.cncnews.R;

/**
 * The aspect ratios an IjkVideoView cycles through.
 */
public class MeasureHelper {
	public static final int AR_ASPECT_FIT_PARENT = 0;
	public static final int AR_MATCH_PARENT = 1;

	public static String getAspectRatioText(Context context, int aspectRatio) {
		return context.getString(aspectRatio == AR_MATCH_PARENT ? R.string.ar_match_parent
				: R.string.ar_aspect_fit_parent);
	}
}
