/*
 * Builds a black full-screen DragImageView in code and loads the imagePath image into it.
 * transform(1) then starts the view scaled and moved onto the picture's old screen rectangle and
 * animates it to full size in 300 ms. Back runs transform(2), which animates the other way. At the
 * end of either animation, ActivityFinishListener receives the mode. The position and size extras
 * default to 0.
 */
package com.renvavan.cncnews.function.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.renvavan.cncnews.custom.ResultListener;
import com.renvavan.cncnews.util.App;

/**
 * One picture full screen, zoomable. It grows out of the place the picture had in its set
 * (extras imagePath, locationX, locationY, width, height) and goes back there on back before the
 * page closes.
 */
public class SpaceImageDetailActivity extends Activity {
	private DragImageView imageView;
	private int locationX, locationY, width, height;
	private ResultListener resultListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Missing extras give 0, so mode 1 would start from scale 0 at the screen's top-left
		// corner.
		locationX = intent.getIntExtra("locationX", 0);
		locationY = intent.getIntExtra("locationY", 0);
		width = intent.getIntExtra("width", 0);
		height = intent.getIntExtra("height", 0);
		imageView = new DragImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setBackgroundColor(Color.BLACK);
		setContentView(imageView);
		App.getInstance().displayImage(intent.getStringExtra("imagePath"), imageView);
		resultListener = new ActivityFinishListener(this);
		transform(1);
	}

	/**
	 * Mode 1 grows the picture from its place to the screen, mode 2 shrinks it back; the result
	 * listener is told the mode at the end.
	 */
	private void transform(final int mode) {
		DisplayMetrics screen = getResources().getDisplayMetrics();
		// Scale is the picture's share of the screen. A 540 x 360 picture on a 1080 x 1920 screen
		// gives 0.5 and 0.1875.
		float scaleX = width / (float) screen.widthPixels;
		float scaleY = height / (float) screen.heightPixels;
		// With the pivot at the top-left, translating by locationX/Y puts the scaled view's corner
		// exactly on the picture's old corner.
		imageView.setPivotX(0);
		imageView.setPivotY(0);
		if (mode == 1) {
			imageView.setScaleX(scaleX);
			imageView.setScaleY(scaleY);
			imageView.setTranslationX(locationX);
			imageView.setTranslationY(locationY);
			// Mode 1 has already set the start state, so it animates to scale 1 and translation 0.
			// Mode 2 keeps the computed scale and animates toward the old rectangle.
			scaleX = scaleY = 1;
		}
		imageView.animate().scaleX(scaleX).scaleY(scaleY)
				.translationX(mode == 1 ? 0 : locationX).translationY(mode == 1 ? 0 : locationY)
				.setDuration(300).withEndAction(new Runnable() {
					@Override
					public void run() {
						resultListener.onResult(mode);
					}
				});
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so closing the page is left to the result listener
		// when it gets mode 2.
		transform(2);
	}
}
