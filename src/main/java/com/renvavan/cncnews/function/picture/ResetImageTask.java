/*
 * Animates a DragImageView's bounds over STEPS frames. doInBackground computes the target and
 * publishes interpolated left, top, right and bottom values, and onProgressUpdate applies each set
 * through layout on the UI thread. setBounds must be called before execute, since the start bounds
 * are otherwise 0.
 */
package com.renvavan.cncnews.function.picture;

import android.os.AsyncTask;

/**
 * Brings an image zoomed out below the screen back to the screen's width, keeping its ratio and
 * its vertical centre, in a few steps.
 */
class ResetImageTask extends AsyncTask<Void, Integer, Void> {
	private static final int STEPS = 10;
	private final DragImageView view;
	private final int screenWidth;
	private final int width;
	private final int height;
	private int left, top, right, bottom;

	ResetImageTask(DragImageView view, int screenWidth, int width, int height) {
		this.view = view;
		this.screenWidth = screenWidth;
		this.width = width;
		this.height = height;
	}

	void setBounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Keeps the ratio. Width 400 and height 300 on a 1080-wide screen give 810; Math.max stops
		// a division by zero when width is 0.
		int targetHeight = height * screenWidth / Math.max(width, 1);
		// Centres on the current middle. Top 100, bottom 500 and target 810 give (600 - 810) / 2 =
		// -105.
		int targetTop = (top + bottom - targetHeight) / 2;
		for (int i = 1; i <= STEPS; i++) {
			publishProgress(step(left, 0, i), step(top, targetTop, i),
					step(right, screenWidth, i), step(bottom, targetTop + targetHeight, i));
			try {
				// About 10 ms between frames, so a reset takes roughly 100 ms plus scheduling. An
				// interrupt ends the loop and leaves the view at the last bounds published.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	private static int step(int from, int to, int i) {
		// Linear step with integer division. From 0 to 100 at i = 3 gives 30; i = STEPS lands
		// exactly on the target.
		return from + (to - from) * i / STEPS;
	}

	@Override
	protected void onProgressUpdate(Integer... bounds) {
		view.layout(bounds[0], bounds[1], bounds[2], bounds[3]);
	}
}
