/*
 * Detects a double tap on one image of PictureGridContentItemLinearLayout's set and opens it in
 * SpaceImageDetailActivity with its screen position and size. Tap times are kept in the layout's
 * startTime and endTime, so all images of that layout share one tap history.
 */
package com.renvavan.cncnews.function.picture;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A double tap (two downs within 300 ms) on a picture of the set opens it full screen, from where
 * it sits; the touches go on to the picture, which drags and zooms.
 */
class ImageTouchListener implements View.OnTouchListener {
	final PictureGridContentItemLinearLayout layout;
	final ImageView imageView;
	final String imagePath;

	ImageTouchListener(PictureGridContentItemLinearLayout layout, ImageView imageView, String imagePath) {
		this.layout = layout;
		this.imageView = imageView;
		this.imagePath = imagePath;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each down moves the previous down time into startTime. Downs at 1000 and 1200 ms are 200
		// apart and launch the viewer; downs at 1000 and 1400 ms are not.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			layout.startTime = layout.endTime;
			layout.endTime = System.currentTimeMillis();
			if (layout.endTime - layout.startTime < 300) {
				// Clearing endTime makes the next down compare against 0, so a third quick tap
				// starts a new pair instead of launching again.
				layout.endTime = 0;
				Intent intent = new Intent(layout.activity, SpaceImageDetailActivity.class);
				intent.putExtra("imagePath", imagePath);
				int[] location = new int[2];
				imageView.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", imageView.getWidth());
				intent.putExtra("height", imageView.getHeight());
				// The image's location and size are read at the moment of the tap, so they reflect
				// any drag or zoom already applied.
				layout.activity.startActivity(intent);
				layout.activity.overridePendingTransition(0, 0);
			}
		}
		return false;
	}
}
