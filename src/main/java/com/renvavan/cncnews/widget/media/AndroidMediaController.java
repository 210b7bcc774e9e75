/*
 * Wraps the platform MediaController unchanged and offers only the Context constructor for
 * building it in code.
 */
package com.renvavan.cncnews.widget.media;

import android.content.Context;
import android.widget.MediaController;

/**
 * The play controls an IjkVideoView takes: Android's MediaController.
 */
public class AndroidMediaController extends MediaController {
	public AndroidMediaController(Context context) {
		super(context);
	}
}
