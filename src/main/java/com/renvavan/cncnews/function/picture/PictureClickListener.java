/*
 * Binds one Picture to a click: each click calls the layout's sharePicture with null, false and
 * that Picture.
 */
package com.renvavan.cncnews.function.picture;

import android.view.View;

import com.renvavan.cncnews.asynchttp.requestbo.Picture;

/**
 * Shares the picture news shown.
 */
class PictureClickListener implements View.OnClickListener {
	final PictureGridContentItemLinearLayout layout;
	final Picture picture;

	PictureClickListener(PictureGridContentItemLinearLayout layout, Picture picture) {
		this.layout = layout;
		this.picture = picture;
	}

	@Override
	public void onClick(View v) {
		layout.sharePicture(null, false, picture);
	}
}
