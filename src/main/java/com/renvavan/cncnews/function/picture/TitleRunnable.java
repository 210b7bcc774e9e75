/*
 * Holds a title and writes it into the layout's titleView when run, so it can be posted to the
 * thread that owns that view.
 */
package com.renvavan.cncnews.function.picture;

/**
 * Sets the set view's title.
 */
class TitleRunnable implements Runnable {
	final PictureGridContentItemLinearLayout layout;
	final String title;

	TitleRunnable(PictureGridContentItemLinearLayout layout, String title) {
		this.layout = layout;
		this.title = title;
	}

	@Override
	public void run() {
		layout.titleView.setText(title);
	}
}
