/*
 * Parses the single-set answer for PictureGridContentItemActivity with Gson, hides its progress
 * dialog, and passes the body to showPicture only when the code is "000".
 */
package com.renvavan.cncnews.function.picture;

import android.widget.Toast;

import com.google.gson.Gson;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.responebo.ResponsePictureInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;

/**
 * The ONEPICTURE answer: shows the set, or says the load failed.
 */
class ItemLoadCallback implements AsyncCallback {
	final PictureGridContentItemActivity activity;

	ItemLoadCallback(PictureGridContentItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		// Dismissed before parsing, so the dialog closes on every outcome.
		activity.progressDialog.dismiss();
		ResponsePictureInfo response = new Gson().fromJson(result.toString(), ResponsePictureInfo.class);
		if (response != null && "000".equals(response.getHead().getResp_code())) {
			activity.showPicture(response.getBody());
		} else {
			// A null parse and any code but "000" give the same network_failed text.
			Toast.makeText(activity, activity.getString(R.string.network_failed), Toast.LENGTH_SHORT).show();
		}
	}
}
