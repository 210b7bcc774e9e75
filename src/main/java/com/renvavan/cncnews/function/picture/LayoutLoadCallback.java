/*
 * Parses the single-set answer for PictureGridContentItemLinearLayout with Gson after closing its
 * progress dialog. It tells three outcomes apart: no parse, a server error code, and "000", which
 * passes the body to showPicture.
 */
package com.renvavan.cncnews.function.picture;

import android.widget.Toast;

import com.google.gson.Gson;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.responebo.ResponsePictureInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;

/**
 * The ONEPICTURE answer for the set view: shows the set, or the server's message, or says the
 * load failed.
 */
class LayoutLoadCallback implements AsyncCallback {
	final PictureGridContentItemLinearLayout layout;

	LayoutLoadCallback(PictureGridContentItemLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onResponse(Object result) {
		layout.progressDialog.dismiss();
		ResponsePictureInfo response = new Gson().fromJson(result.toString(), ResponsePictureInfo.class);
		// Only an unparsable answer gets the fixed network_failed text.
		if (response == null) {
			Toast.makeText(layout.context, layout.context.getString(R.string.network_failed), Toast.LENGTH_SHORT).show();
		} else if (!"000".equals(response.getHead().getResp_code())) {
			Toast.makeText(layout.context, response.getHead().getResp_msg(), Toast.LENGTH_SHORT).show();
		} else {
			layout.showPicture(response.getBody());
		}
	}
}
