/*
 * Handles one page of search results for PictureGridContentActivity. It closes the activity's
 * progress dialog and parses the JSON with Gson. On response code "000" it appends the page's news
 * to both the activity's pictures list and its adapter; any other answer only shows the toast.
 */
package com.renvavan.cncnews.function.picture;

import android.widget.Toast;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.asynchttp.responebo.ResponseSearchKeyWordInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the picture grid: adds its news to the grid; past the end says all is loaded.
 */
class ContentLoadCallback implements AsyncCallback {
	final PictureGridContentActivity activity;
	final String requestId;

	ContentLoadCallback(PictureGridContentActivity activity, String requestId) {
		this.activity = activity;
		this.requestId = requestId;
	}

	@Override
	public void onResponse(Object result) {
		// Dismissed before parsing, so the dialog closes on every answer, including a rejected
		// one.
		activity.progressDialog.dismiss();
		ResponseSearchKeyWordInfo response = new Gson().fromJson(result.toString(), ResponseSearchKeyWordInfo.class);
		// A null parse and every code but "000" are both treated as the end of the list.
		if (response == null || !"000".equals(response.getHead().getResp_code())) {
			Toast.makeText(activity, "已加载全部", Toast.LENGTH_SHORT).show();
			return;
		}
		List<Object> list = new ArrayList<Object>();
		for (SearhKeyword news : response.getBody().getNews_set()) {
			list.add(news);
		}
		// The same page goes to pictures and to the adapter, keeping the activity's copy in step
		// with the rows the grid shows.
		activity.pictures.addAll(list);
		activity.adapter.addItems(list, true);
	}
}
